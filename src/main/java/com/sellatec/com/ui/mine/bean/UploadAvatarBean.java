/*
 * Carries only the upload's status in errcode and errmsg, with no image data.
 */
package com.sellatec.com.ui.mine.bean;

/**
 * Reply of an image upload.
 */
public class UploadAvatarBean {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
