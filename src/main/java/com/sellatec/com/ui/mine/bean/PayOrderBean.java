package com.sellatec.com.ui.mine.bean;

/**
 * Reply of a pay order request.
 */
public class PayOrderBean {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
