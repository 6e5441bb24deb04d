package com.sellatec.com.ui.common.bean;

/**
 * An app-wide EventBus message: a type code and the id it concerns (type 100000000 is a block of
 * the user with that id).
 */
public class EventBusMsgBean {

    private int type;
    private long id;

    public EventBusMsgBean(int type, long id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
