package com.sellatec.com.ui.mine.bean;

/**
 * Reply of the token refresh: the new access token, its expiry and the user it belongs to.
 */
public class RefreshTokenBean {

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
        private long uid;
        private String accesstoken;
        private long expire_utc;

        public long getUid() {
            return uid;
        }

        public String getAccesstoken() {
            return accesstoken;
        }

        public long getExpire_utc() {
            return expire_utc;
        }
    }
}
