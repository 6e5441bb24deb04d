/*
 * Request parameters holding a follow flag and a target uid, along with the method name inherited
 * from RequestParams, each read and written through plain getters and setters.
 */
package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

public class AddOrCancelFocusReq extends RequestParams {
    private boolean follow;
    private long uid;

    public String getMethod() {
        return method;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
