/*
 * Holds a store-payment reply. The status arrives under the JSON key "code" and is mapped onto
 * errcode by Gson's SerializedName, and data carries the bought product's id and expiry.
 */
package com.sellatec.com.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a store payment: the product bought and when it now expires.
 */
public class RiderPayBean {

    @SerializedName("code")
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
        private int prod_id;
        private long prod_expired_utc;

        public int getProd_id() {
            return prod_id;
        }

        public long getProd_expired_utc() {
            return prod_expired_utc;
        }
    }
}
