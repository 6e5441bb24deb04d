/*
 * Pairs a shared CommonMessageReq base with a CommomSessionReq body; both stay null until set.
 */
package com.sellatec.com.base.api.bean;

public class ImSessionInfoReq {
    private CommonMessageReq base;
    private CommomSessionReq req;

    public CommonMessageReq getBase() {
        return base;
    }

    public CommomSessionReq getReq() {
        return req;
    }

    public void setBase(CommonMessageReq base) {
        this.base = base;
    }

    public void setReq(CommomSessionReq req) {
        this.req = req;
    }
}
