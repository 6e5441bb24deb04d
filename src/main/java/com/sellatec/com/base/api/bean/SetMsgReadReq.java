package com.sellatec.com.base.api.bean;

import java.util.List;

/**
 * Request part of ImSessionRDReq: the message sequence numbers of a session to mark read or delete.
 */
public class SetMsgReadReq {

    private List<Long> seq;
    private String sessionId;
    private long userId;

    public List<Long> getSeq() {
        return seq;
    }

    public void setSeq(List<Long> seq) {
        this.seq = seq;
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
