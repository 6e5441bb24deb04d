/*
 * A plain getter and setter holder with no logic and no superclass. pagination is a long while
 * pageSize is an int, and both read 0 until set. sessionId stays null until set.
 */
package com.sellatec.com.base.api.bean;

/**
 * Request part of ImSessionReq: one page of messages of a session.
 */
public class CommomMsgSessionReq {

    private int pageSize;
    private long pagination;
    private String sessionId;
    private long userId;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getPagination() {
        return pagination;
    }

    public void setPagination(long pagination) {
        this.pagination = pagination;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
