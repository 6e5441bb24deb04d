package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters of a user's backpack and VIP list.
 */
public class GetRiderListParams extends RequestParams {

    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
