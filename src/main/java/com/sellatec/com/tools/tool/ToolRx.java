package com.sellatec.com.tools.tool;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentRx;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：Rx Tool
 * processDefault subscribes on io, observes on the main thread and ends the stream when the
 * activity is destroyed or the fragment's view is destroyed.
 */
public class ToolRx {

    public static <T> ObservableTransformer<T, T> processDefault(ActivityRx activity) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public static <T> ObservableTransformer<T, T> processDefault(FragmentRx fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * @return true when the fragment can no longer update its views: not added, being removed,
     * detached, or its activity is gone or finishing
     */
    public static boolean isFragmentDeprecated(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached()) {
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
