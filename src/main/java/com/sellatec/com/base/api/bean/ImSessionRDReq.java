/*
 * Pairs a shared CommonMessageReq base with a SetMsgReadReq body; both stay null until set.
 */
package com.sellatec.com.base.api.bean;

public class ImSessionRDReq {
    private CommonMessageReq base;
    private SetMsgReadReq req;

    public CommonMessageReq getBase() {
        return base;
    }

    public SetMsgReadReq getReq() {
        return req;
    }

    public void setBase(CommonMessageReq base) {
        this.base = base;
    }

    public void setReq(SetMsgReadReq req) {
        this.req = req;
    }
}
