/*
 * Wraps an event stream as an Observable whose subscriptions go straight to the wrapped source.
 * Each operator method applies an RxJava operator to this stream and passes the result to the
 * subclass's wrap, so chained calls keep returning the subclass type.
 */
package com.sellatec.com.event;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.tools.tool.ToolActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * 该类主要提供基础对象的处理和包含
 *
 * @param <T> 代表每一个事件传递的绑定对象类型
 * @param <W> 代表每一个事件的观察者管理器对象类型
 */
public abstract class BaseObservableWrap<T extends BaseEvent, W extends BaseObservableWrap>
        extends Observable<T> {

    protected final ObservableSource source;

    public BaseObservableWrap(@NonNull ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * 用于将source对象包装为目标类
     *
     * @param source 待包装的对象
     * @return 返回包装后的目标类
     */
    protected abstract W wrap(@NonNull Observable<T> source);

    // 根据事件对应的数据类型进行过滤
    public W filterByType(Class type) {
        return wrap(filter(event -> {
            Object object = event.getBody();
            // Events with a null body are always dropped, whatever type is given.
            return object != null && type.isInstance(object);
        }));
    }

    /**
     * 根据绑定类的生命周期对事件的注册绑定
     *
     * @param activity 绑定生命周期的类
     * @return 返回添加监听后的当前类
     */
    public W bindLifecycle(@NonNull ActivityRx activity) {
        return wrap(compose(upstream -> {
            // The compose function runs when bindLifecycle is called, so the finishing check
            // happens at that moment. An activity that is already finishing leaves the stream
            // unbound.
            if (!ToolActivity.isActivityFinishing(activity)) {
                return upstream.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            }
            return upstream;
        }));
    }

}
