/*
 * uid is a String here, unlike the long uid of the other requests, and it stays null until set.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters for banning a user.
 */
public class BanUserParams extends RequestParams {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
