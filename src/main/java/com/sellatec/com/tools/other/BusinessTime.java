/*
 * Turns an elapsed number of seconds into a localized relative-time label. getShowMessageTime
 * compares the input against the constants to pick a string resource. transformTime applies the
 * same thresholds to produce the number that goes into that resource's format, and past the last
 * threshold it yields an absolute date instead. Strings are read through the application context,
 * so that context must exist when this is called.
 */
package com.sellatec.com.tools.other;

import android.content.Context;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.tools.tool.ToolDate;

public interface BusinessTime {

  /**
   * The constants are counts of seconds: SECOND is 60, MINUTE 3600, HOUR 86400, DAY 604800, WEEK
   * 2592000 and MONTH 31536000. Each one is the upper bound of a display bucket.
   */
  long SECOND = 60;
  long MINUTE = 60 * SECOND;
  long HOUR = 24 * MINUTE;
  long DAY = 7 * HOUR;
  long WEEK = 30 * HOUR;
  long MONTH = 365 * HOUR;

  static String getShowMessageTime(long seconds, boolean isFeed) {
    Context context = ApplicationBase.getAppContext();
    StringBuilder show = new StringBuilder();

    // Example: 150 seconds fails this test and passes the MINUTE test. transformTime then gives
    // 150 / 60 = 2 for the minute string.
    if (seconds < 60) {
      show.append(
          String.format(context.getString(R.string.message_time_second), transformTime(seconds)));
    } else if (seconds < MINUTE) {
      show.append(
          String.format(context.getString(R.string.message_time_minute), transformTime(seconds)));
    } else if (seconds < HOUR) {
      show.append(
          String.format(context.getString(R.string.message_time_hour), transformTime(seconds)));
    } else if (seconds < DAY) {
      show.append(
          String.format(context.getString(R.string.message_time_day), transformTime(seconds)));
    } else if (seconds < WEEK) {
      show.append(
          String.format(context.getString(R.string.message_time_week), transformTime(seconds)));
    } else if (isFeed) {
      return "";
    } else {
      if (seconds < MONTH) {
        show.append(
            String.format(context.getString(R.string.message_time_month), transformTime(seconds)));
      } else {
        // Past MONTH, the formatted date from transformTime is shown on its own, without a
        // resource wrapper.
        show.append(transformTime(seconds));
      }
    }
    return show.toString();
  }

  static String transformTime(long important) {
    if (important < SECOND) {
      // A zero input is reported as 1.
      if (important == 0) {
        return "1";
      } else {
        return important + "";
      }
    } else if (important < MINUTE) {
      return (important / SECOND) + "";
    } else if (important < HOUR) {
      return (important / MINUTE) + "";
    } else if (important < DAY) {
      return (important / HOUR) + "";
    } else if (important < WEEK) {
      return (important / DAY) + "";
    } else if (important < MONTH) {
      return (important / WEEK) + "";
    } else {
      // Subtracts the elapsed seconds from the current epoch seconds to get the moment being
      // described, then formats that moment with the given pattern.
      return ToolDate.getFormatDate((System.currentTimeMillis() / 1000 - important),
          "yyyy-MM-dd HH:mm:ss");
    }
  }
}
