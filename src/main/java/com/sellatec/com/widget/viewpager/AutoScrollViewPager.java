/*
 * ViewPager that advances one page every 4 seconds while auto-scrolling is on, and pauses while
 * the user touches it. A Handler posts message 0 to itself: each delivery moves to the next page
 * and posts the next one, as long as the autoScroll flag is still set. Touch handling stops the
 * loop on press and restarts it with a full delay on release or cancel.
 */
package com.sellatec.com.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private AutoScrollHandler handler;

    private boolean autoScroll = false;
    /**
     * Set only when a press stopped an active auto-scroll, so release restarts scrolling only if
     * it was running before.
     */
    private boolean pausedByTouch = false;


    private class AutoScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing autoScroll ends the chain because no further message is posted.
            if (autoScroll && msg.what == 0) {
                scrollToNext();
                handler.sendEmptyMessageDelayed(0, 4000);
            }

        }
    }

    public AutoScrollViewPager(Context context) {
        super(context);
        initHandler();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    /**
     * Dropping pending messages first keeps a single timer chain even if start is called
     * repeatedly.
     */
    private void scheduleNext(long delayMillis) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    private void initHandler() {
        handler = new AutoScrollHandler();
    }

    /**
     * Moves forward only; with AdapterPager4Cycle the adapter wraps the end back to the first
     * page.
     */
    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(currentItem + 1, true);
        }
    }

    public void startAutoScroll() {
        startAutoScrollDelayed(4000);
    }

    public void startAutoScrollDelayed(long delayMillis) {
        autoScroll = true;
        scheduleNext(delayMillis);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN && this.autoScroll) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only sets the flag; it neither posts nor removes a message, so it does not start scrolling
     * by itself.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

}
