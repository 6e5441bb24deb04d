/*
 * Provides one process-wide PhoneEvent bus. Producers call onNext on getInstance(), and listeners
 * call observeEvents and narrow the stream with filterTypes, filterByType or bindLifecycle. Each
 * PhoneEvent carries an int type plus an optional body; MyLifecycleHandler sends type 3 for going
 * to the background and type 4 for coming to the foreground.
 */
package com.sellatec.com.event.manager;

import androidx.annotation.NonNull;

import com.sellatec.com.event.BaseEvent;
import com.sellatec.com.event.BaseEventManager;
import com.sellatec.com.event.BaseObservableWrap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于处理硬件事件的管理器，包括电话状态，麦克风，耳机等
 */

public class PhoneEventManager extends BaseEventManager<PhoneEventManager.PhoneEvent, PhoneEventManager.ObservableWrap> {

    private static class InstanceHolder {
        private static PhoneEventManager instance = new PhoneEventManager();
    }

    public static PhoneEventManager getInstance() {
        return PhoneEventManager.InstanceHolder.instance;
    }

    /**
     * 对所有类型的当前事件进行订阅，并返回该事件类型对应的包装类
     *
     * @return 返回被封装后的对象
     */
    public PhoneEventManager.ObservableWrap observeEvents() {
        // Each call returns a new wrap over the same subject. As with any PublishSubject,
        // subscribers only see events sent after they subscribe.
        return new PhoneEventManager.ObservableWrap(subject.ofType(PhoneEvent.class));
    }

    /*******************************************************数据包定义以及对象扩展*******************************************************/
    public static class ObservableWrap extends BaseObservableWrap<PhoneEvent, ObservableWrap> {

        ObservableWrap(@NonNull ObservableSource source) {
            super(source);
        }

        /**
         * 直接根据数字对事件进行筛选
         *
         * @param types 包含筛选的事件类型数组
         * @return 返回一个对象
         */
        public ObservableWrap filterTypes(@PhoneEvent.EventType int... types) {
            // Keeps an event when its type equals any of the given values; with no values passed,
            // no event gets through.
            return wrap(filter(event -> matchesAnyType(types, event)));
        }

        @Override
        protected ObservableWrap wrap(@NonNull Observable<PhoneEvent> source) {
            return new ObservableWrap(source);
        }

        private static boolean matchesAnyType(@PhoneEvent.EventType int[] eventTypes, @NonNull PhoneEvent event) {
            // Linear scan; e.g. for types {3, 4} and an event of type 4, the loop returns true on
            // the second entry.
            for (@PhoneEvent.EventType int type : eventTypes) {
                if (event.type == type) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 自定义发送和接收界面的事件包，接受方根据该参数的属性确定是否处理
     */
    public static class PhoneEvent<E> extends BaseEvent<E> {

        /**
         * Source-only marker for int type arguments. It lists no allowed values, so any int is
         * accepted.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface EventType {

        }

        @EventType
        int type;

        public PhoneEvent(@EventType int type, E body) {
            super(body);
            this.type = type;
        }

        public @EventType
        int getType() {
            return type;
        }

    }
}
