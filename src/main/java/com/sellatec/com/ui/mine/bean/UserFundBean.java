/*
 * Holds the fund reply. Besides errcode and errmsg, data holds the diamond balance as a long, so
 * counts beyond the int range still fit.
 */
package com.sellatec.com.ui.mine.bean;

/**
 * Reply of the user fund request: the user's balance.
 */
public class UserFundBean {

    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long diamonds;

        public long getDiamonds() {
            return diamonds;
        }
    }
}
