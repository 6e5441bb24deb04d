/*
 * Holds one text value, platform, on top of RequestParams; it stays null until set and is not
 * checked.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the call price configuration.
 */
public class GetPriceReq extends RequestParams {

    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
