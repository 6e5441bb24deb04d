package com.sellatec.com.ui.livingroom.bean;

/**
 * Reply of an ID card photo upload: where the photo was stored and which side it is.
 */
public class UploadIDPicBean {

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
        private String photo;
        private int photo_type;

        public String getPhoto() {
            return photo;
        }

        public int getPhoto_type() {
            return photo_type;
        }
    }
}
