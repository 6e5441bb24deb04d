/*
 * Static helpers for activities: one checks whether an activity is gone, and the other opens a
 * single-chat screen for a conversation id.
 */
package com.sellatec.com.tools.tool;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity;
import com.hyphenate.easeui.feature.chat.enums.EaseChatType;

public class ToolActivity {

  public static boolean isActivityFinishing(Activity activity) {
    // Returns true for a null activity or a destroyed one, so callers can test this before
    // touching the activity.
    if (activity == null || activity.isDestroyed()) {
      return true;
    }
    return false;
  }


  public static void startEaseActivity(Context context, String conversationId) {
    EaseChatActivity.Companion.actionStart(context, conversationId, EaseChatType.SINGLE_CHAT);
  }
}
