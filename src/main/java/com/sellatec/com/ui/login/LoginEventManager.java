/*
 * Publishes login events through one shared manager and lets subscribers narrow them by integer
 * type code. observeLoginEvents keeps only LoginEvent instances from the inherited subject and
 * wraps the result. Each filterByType call returns a new ObservableWrap through wrap, so filters
 * can be chained without losing the wrapper type.
 */
package com.sellatec.com.ui.login;

import com.sellatec.com.event.BaseEvent;
import com.sellatec.com.event.BaseEventManager;
import com.sellatec.com.event.BaseObservableWrap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginEventManager extends
        BaseEventManager<LoginEventManager.LoginEvent, LoginEventManager.ObservableWrap> {

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, which is on the
     * first call here, and JVM class initialisation runs that only once.
     */
    public static LoginEventManager getInstance(){
        return InstanceHolder.instance;
    }

   public ObservableWrap observeLoginEvents(){
        return new ObservableWrap(subject.ofType(LoginEventManager.LoginEvent.class));
    }

    public static class LoginEvent<E> extends BaseEvent<E> {

        @Retention(RetentionPolicy.SOURCE)
        public @interface EventType {}


        int type;

        protected LoginEvent() {
            super(null);
        }
    }

    public static class ObservableWrap extends BaseObservableWrap<LoginEvent, ObservableWrap> {

        ObservableWrap(ObservableSource source) {
            super(source);
        }

        /**
         * Linear scan over the requested codes; an empty array never matches, so filterByType()
         * with no arguments drops every event.
         */
        private static boolean matchesType(@LoginEvent.EventType final int[] types, LoginEvent LoginEvent) {
            for (int type : types) {
                if (LoginEvent.type == type) {
                    return true;
                }
            }
            return false;
        }

        public ObservableWrap filterByType(@LoginEvent.EventType final int... types) {
            return wrap(filter(loginEvent -> matchesType(types, loginEvent)));
        }

        @Override
        protected ObservableWrap wrap(Observable<LoginEvent> observable) {
            return new ObservableWrap(observable);
        }


    }

    private static class InstanceHolder{
        private static LoginEventManager instance = new LoginEventManager();
    }
}
