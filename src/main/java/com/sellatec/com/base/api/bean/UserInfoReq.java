/*
 * Names the user whose profile is asked for by uid, a long that reads 0 until set.
 */
package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of a user's profile.
 */
public class UserInfoReq extends RequestParams {

    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
