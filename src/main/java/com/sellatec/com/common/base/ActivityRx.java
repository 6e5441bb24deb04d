/*
 * Publishes each lifecycle callback of an activity as an ActivityEvent on one BehaviorSubject,
 * which RxLifecycle reads to end subscriptions. CREATE, START and RESUME are sent after the super
 * call. PAUSE, STOP and DESTROY are sent before it, so a subscription bound to an ending event
 * completes while the activity is still in that state. bindToLifecycle ends a subscription at the
 * opposite event, for example at PAUSE for one made after RESUME.
 */
package com.sellatec.com.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * ======================================================
 * 描述：带 Rx 生命周期的 activity 基类，订阅可绑定到某个生命周期事件后结束
 * ======================================================
 */
public abstract class ActivityRx extends ActivityBase
        implements LifecycleProvider<ActivityEvent>, View.OnClickListener {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a subscription made after
     * onResume still learns that the activity is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Find view by id, typed as the caller assigns it.
     */
    protected final <T extends View> T findView(int id) {
        // The generic return type lets the result be assigned to any View subtype without a cast;
        // a wrong type fails with ClassCastException at the assignment.
        return findViewById(id);
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from casting the stream back to the subject and pushing their own
        // events into it.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Works only because every callback below feeds the subject; a subclass override must keep
        // calling super, as @CallSuper asks, or the named event never arrives.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
