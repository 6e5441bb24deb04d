/*
 * Carries one payload object to its receivers; getBody returns it as stored and getData casts it
 * to the event's type parameter.
 */
package com.sellatec.com.event;

/**
 * 事件包的基类，携带一个数据对象
 *
 * @param <E> 携带的数据类型
 */
public class BaseEvent<E> {

    protected final Object body;

    public BaseEvent(Object body) {
        this.body = body;
    }

    /**
     * @return 携带的数据对象，未做类型转换
     */
    public Object getBody() {
        return body;
    }

    /**
     * @return 携带的数据，按事件的数据类型返回
     */
    @SuppressWarnings("unchecked")
    public E getData() {
        return (E) body;
    }
}
