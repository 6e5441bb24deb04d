/*
 * Request parameters for a follow or cancel-follow action, holding a long user id and a boolean
 * flag; the method accessors read and write the method field inherited from RequestParams.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

public class FollowOrCancelRequestParams  extends RequestParams {

    /**
     * uid : 6191
     */

    private long uid;
    /**
     * Primitive boolean, so it is false until setFollow is called.
     */
    private boolean follow;
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
