package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the recharge configuration; type is the pay way.
 */
public class RechargeConfigReq extends RequestParams {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
