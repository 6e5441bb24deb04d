/*
 * Acts as an RxJava Observer that forwards every event, completion and error it receives into a
 * serialized PublishSubject, which subclasses expose to their subscribers.
 */
package com.sellatec.com.event;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseEventManager<T extends BaseEvent, M extends BaseObservableWrap> implements Observer<T> {
    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time. Once
     * the subject completes or errors, it emits nothing more.
     */
    @NonNull
    public final Subject subject = PublishSubject.create().toSerialized();

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public void onNext(@NonNull T t) {
        try {
            subject.onNext(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

        try {
            subject.onError(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
