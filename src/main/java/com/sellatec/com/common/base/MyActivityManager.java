/*
 * Keeps one registry for the whole process through a single shared instance. The registry is a
 * list of weak references in creation order, plus a weak reference to the activity resumed last.
 * Weak references let a destroyed activity be collected even if it was never removed, and every
 * read skips cleared entries. All methods synchronize on the instance, so threads share one
 * consistent list.
 */
package com.sellatec.com.common.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ======================================================
 * 描述：activity 栈管理，记录打开的 activity 与当前显示的 activity
 * ======================================================
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        // Walking backwards lets remove(i) run without skipping the entry that shifts into slot i;
        // the same pass also drops entries whose activity was already collected.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
        // Clears the current reference only when it points at the activity being removed, so
        // removing a background activity keeps the resumed one.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * @return 最近一次 resume 的 activity，没有时为 null
     */
    public synchronized Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * @return 栈顶（最后创建且未销毁）的 activity，没有时为 null
     */
    public synchronized Activity getTopActivity() {
        // Scans from the newest entry and returns the first one still alive; for example, with A
        // then B registered and B collected, it returns A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public synchronized void finishAllActivities() {
        // Loops over a copy so that a finish() leading back into removeActivity on this thread,
        // which the reentrant lock allows, cannot change the list under the loop.
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity item = reference.get();
            // Activities already finishing are skipped, so finish() is not asked twice.
            if (item != null && !item.isFinishing()) {
                item.finish();
            }
        }
        // Empties the list at once instead of waiting for each onDestroy, so getTopActivity and
        // getCurrentActivity return null right after this call.
        activities.clear();
        currentActivity = null;
    }
}
