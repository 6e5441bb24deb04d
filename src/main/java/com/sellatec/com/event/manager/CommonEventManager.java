/*
 * Specializes the event manager for CommonEvent objects and supplies an ObservableWrap whose
 * operators return ObservableWrap again.
 */
package com.sellatec.com.event.manager;

import androidx.annotation.NonNull;

import com.sellatec.com.event.BaseEvent;
import com.sellatec.com.event.BaseEventManager;
import com.sellatec.com.event.BaseObservableWrap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 该类主要实现了通用处理类，主要用于实现各个界面的通信问题
 */

public class CommonEventManager extends BaseEventManager<CommonEventManager.CommonEvent, CommonEventManager.ObservableWrap> {

    /**
     * Holder idiom: the single instance is built when InstanceHolder is first initialized, and
     * class initialization makes that construction happen once.
     */
    private static class InstanceHolder {
        private static CommonEventManager instance = new CommonEventManager();
    }

    /***********************************************数据包定义以及对象扩展**************************************************/
    public static class CommonEvent<E> extends BaseEvent<E> {
        /**
         * Events built this way always carry a null body, so filterByType on an ObservableWrap
         * drops them.
         */
        protected CommonEvent() {
            super(null);
        }
    }

    public static class ObservableWrap extends BaseObservableWrap<CommonEvent, ObservableWrap> {

        ObservableWrap(@NonNull ObservableSource source) {
            super(source);
        }

        @Override
        protected ObservableWrap wrap(@NonNull Observable<CommonEvent> source) {
            return new ObservableWrap(source);
        }
    }
}
