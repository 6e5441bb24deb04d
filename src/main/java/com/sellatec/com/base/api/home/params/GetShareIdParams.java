/*
 * Request parameters holding a room id and an anchor user id, both long; the fields sit below
 * their accessors, which makes no difference to how they work.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

public class GetShareIdParams extends RequestParams {
    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getAnchor_uid() {
        return anchor_uid;
    }

    public void setAnchor_uid(long anchor_uid) {
        this.anchor_uid = anchor_uid;
    }

    /**
     * Both ids default to 0 when never set.
     */
    private long rid;
    private long anchor_uid;
}
