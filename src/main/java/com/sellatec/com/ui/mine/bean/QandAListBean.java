package com.sellatec.com.ui.mine.bean;

/**
 * Reply of the common questions list.
 */
public class QandAListBean {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
