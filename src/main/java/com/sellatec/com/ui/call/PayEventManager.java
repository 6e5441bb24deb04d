/*
 * Event manager for payment events, with the same BaseEventManager and wrapper structure as the
 * call events but no singleton accessor or filters of its own. PayEvent carries no data: its
 * constructor passes null to BaseEvent. That constructor is protected, so PayEvent instances come
 * from subclasses or this package.
 */
package com.sellatec.com.ui.call;

import com.sellatec.com.event.BaseEvent;
import com.sellatec.com.event.BaseEventManager;
import com.sellatec.com.event.BaseObservableWrap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class PayEventManager extends BaseEventManager<PayEventManager.PayEvent, PayEventManager.ObservableWrap> {

    public static class PayEvent<E> extends BaseEvent<E> {

        protected PayEvent() {
            super(null);
        }
    }

    public static class ObservableWrap extends BaseObservableWrap<PayEvent, ObservableWrap> {

        ObservableWrap(ObservableSource source) {
            super(source);
        }

        @Override
        protected ObservableWrap wrap(Observable<PayEvent> toWrap) {
            return new ObservableWrap(toWrap);
        }
    }
}
