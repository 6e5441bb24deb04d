/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground. At
 * each change it posts a PhoneEvent and updates the flag in ApplicationBase.
 */
package com.sellatec.com.event.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.utils.LogUtils;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    // number of activities currently started
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from zero started activities to one counts as entering the foreground.
        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above zero.
        if (startedCount == 0) {
            LogUtils.loge("MyLifecycleHandler>>>>>>>>>>>>>>>>>>>App切到前台");
            // 4: app moved to foreground
            PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(4, null));
            ApplicationBase.setInForeground(true);
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement means the check sees the count after this stop: with one started
        // activity the count drops to 0 and the background event is sent.
        if (--startedCount == 0) {
            LogUtils.loge("MyLifecycleHandler>>>>>>>>>>>>>>>>>>>App切到后台");
            // 3: app moved to background
            PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(3, null));
            ApplicationBase.setInForeground(false);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
