/*
 * Filters view clicks. A click passes only while the host is active and the click is not a repeat
 * of the last accepted click on the same view id. The last accepted id and its time are state
 * shared across all views this interceptor handles, and they change only when a click is accepted.
 */
package com.sellatec.com.common.base.cliker;

import android.view.View;

import com.sellatec.com.R;
import com.sellatec.com.common.base.IBaseView;

abstract class BaseClickerInterceptor implements IViewClickerInterceptor {

    private int lastViewId;
    private long lastClickTime;

    private void recordClick(int viewId) {
        this.lastViewId = viewId;
        this.lastClickTime = System.currentTimeMillis();
    }

    @Override
    public boolean canHandleClick(IBaseView host, View view) {
        // The order matters: on an inactive host isRepeatClick is never called, so that click is
        // not recorded.
        return host.isActive() && !isRepeatClick(view);
    }

    @Override
    public void onClickIntercepted(IBaseView host, View view) {

    }

    /**
     * Example: a click accepted at 1000 ms with no tag makes a same-id click at 1500 a repeat, and
     * the stored time is not refreshed, so a click at 1900 passes. An Integer tag under
     * R.id.click_max_interval replaces the 800 ms gap.
     */
    public boolean isRepeatClick(View view) {
        boolean result;

        if (view.getId() != lastViewId) {
            result = false;
            recordClick(view.getId());
        } else {
            Object obj = view.getTag(R.id.click_max_interval);
            if (obj instanceof Integer) {
                int interval = (int) obj;
                if (System.currentTimeMillis() - lastClickTime > interval){
                    result = false;
                    recordClick(view.getId());
                } else {
                    result = true;
                }
            } else {
                if (System.currentTimeMillis() - lastClickTime > 800) {
                    result = false;
                    recordClick(view.getId());
                } else {
                    result = true;
                }
            }
        }

        return result;
    }
}
