package com.sellatec.com.base.api.bean;

/**
 * Request part of ImSessionInfoReq: the user whose sessions are asked for.
 */
public class CommomSessionReq {

    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
