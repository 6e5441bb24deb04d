/*
 * Request parameters for the room chat detail call: an int room id plus the inherited method
 * string, in the JSON shape shown in the class comment.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * {"method":"room/chat/detail","rid":"34"}
 */

public class GetRoomInfoParams extends RequestParams {

    /**
     * method : room/chat/detail
     * rid : 34
     */

    private int rid;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Unset, rid stays 0, since it is a primitive int.
     */
    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
