/*
 * Pairs a shared CommonMessageReq base with a CommomMsgSessionReq body; both stay null until set.
 */
package com.sellatec.com.base.api.bean;

public class ImSessionReq {
    private CommonMessageReq base;
    private CommomMsgSessionReq req;

    public CommonMessageReq getBase() {
        return base;
    }

    public CommomMsgSessionReq getReq() {
        return req;
    }

    public void setBase(CommonMessageReq base) {
        this.base = base;
    }

    public void setReq(CommomMsgSessionReq req) {
        this.req = req;
    }
}
