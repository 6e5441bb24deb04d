/*
 * Turns an RxJava Observer's callbacks into one onResult hook: each item arrives as a success, and
 * an error arrives as a failure with a null value. The Disposable from onSubscribe is kept so that
 * cancel, canSubscribe and the terminal callbacks can end or check the current subscription.
 */
package com.sellatec.com.event;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 事件观察者的基类；每个事件与错误都通过 onResult 交给子类。
 * 同一时间只订阅一个数据源，cancel 取消当前订阅。
 *
 * @param <T> 事件的类型
 */
public abstract class BaseEventObserver<T> implements Observer<T> {
    private Disposable disposable;

    protected abstract void onResult(boolean isSuccess, T t);

    /**
     * @return 当前没有正在进行的订阅时为 true
     */
    public boolean canSubscribe() {
        return disposable == null || disposable.isDisposed();
    }

    /**
     * 取消当前订阅，可重复调用
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        onResult(true, t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Subclasses receive null as the value on failure.
        onResult(false, null);
        cancel();
    }

    @Override
    public void onComplete() {
        cancel();
    }
}
