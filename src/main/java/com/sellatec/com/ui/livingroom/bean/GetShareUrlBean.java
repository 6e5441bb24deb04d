/*
 * Groups the reply's errcode and errmsg with a nested data object whose url is the link. Every
 * field has a getter only.
 */
package com.sellatec.com.ui.livingroom.bean;

/**
 * Reply of the share link request.
 */
public class GetShareUrlBean {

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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
