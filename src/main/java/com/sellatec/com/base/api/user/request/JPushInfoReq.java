/*
 * Request parameters carrying a push registration id and a device token, along with the inherited
 * method string the accessors expose. Both strings are null until set. The class comment shows the
 * JSON shape these fields form.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * {
 * "method":"/auth/change_pwd",
 * "registration_id":"<registration_id>",
 * "device_token":"<device_token>",
 * }
 */

public class JPushInfoReq extends RequestParams {


    /**
     * method : /auth/change_pwd
     * registration_id : <registration_id>
     * device_token : <device_token>
     */
    private String registration_id;
    private String device_token;

    /**
     * Returns null until setDevice_token is called.
     */
    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Returns null until setRegistration_id is called.
     */
    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }
}
