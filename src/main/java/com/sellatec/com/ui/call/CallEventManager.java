/*
 * Singleton event bus for call events, built on BaseEventManager's subject. asObservable narrows
 * the stream to CallEvent and wraps it in ObservableWrap. Each filter on the wrapper returns a new
 * wrapper, so filters can be chained. filterByType keeps events whose integer type is among the
 * given values, and filterByRoom keeps events whose Room.Agora data has a matching call id.
 */
package com.sellatec.com.ui.call;

import com.sellatec.com.event.BaseEvent;
import com.sellatec.com.event.BaseEventManager;
import com.sellatec.com.event.BaseObservableWrap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import pbroom.Room;

public class CallEventManager extends BaseEventManager<CallEventManager.CallEvent, CallEventManager.ObservableWrap> {

    public static CallEventManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each call builds a new wrapper over the shared subject.
     */
    public ObservableWrap asObservable() {
        return new ObservableWrap(subject.ofType(CallEvent.class));
    }

    public static class CallEvent<E> extends BaseEvent<E> {

        /**
         * Event kind that filterByType compares against.
         */
        int type;

        public CallEvent(int type, Object value) {
            super(value);
            this.type = type;
        }
    }

    public static class ObservableWrap extends BaseObservableWrap<CallEvent, ObservableWrap> {

        ObservableWrap(ObservableSource source) {
            super(source);
        }

        public ObservableWrap filterByRoom(long id) {
            // The data-type filter runs first, so the cast in matchesRoom only ever sees
            // Room.Agora data. The room is matched by its callId.
            ObservableWrap typed = filterByType(Room.Agora.class);
            return typed.wrap(typed.filter(event -> matchesRoom(id, event)));
        }

        private static boolean matchesRoom(long id, CallEvent event) {
            Room.Agora data = (Room.Agora) event.getData();
            return data.getCallId() == id;
        }

        public ObservableWrap filterByType(int... types) {
            return wrap(filter(event -> matchesType(types, event)));
        }

        /**
         * Linear scan of the given types; an empty array matches no event.
         */
        private static boolean matchesType(int[] types, CallEvent event) {
            boolean match = false;
            for (int type : types) {
                if (event.type == type) {
                    match = true;
                    break;
                }
            }
            return match;
        }

        /**
         * Lets base-class operators return this subclass, so the call-specific filters stay
         * available after chaining.
         */
        @Override
        protected ObservableWrap wrap(Observable<CallEvent> toWrap) {
            return new ObservableWrap(toWrap);
        }
    }

    /**
     * The holder idiom creates the singleton lazily and thread-safely on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static CallEventManager instance = new CallEventManager();
    }
}
