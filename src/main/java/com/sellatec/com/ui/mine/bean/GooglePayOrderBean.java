package com.sellatec.com.ui.mine.bean;

/**
 * Reply of the Google order request: the order id the purchase is paid against.
 */
public class GooglePayOrderBean {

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
        private int orderid;

        public int getOrderid() {
            return orderid;
        }
    }
}
