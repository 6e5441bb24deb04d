package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Registration request.
 */
public class RegisterReq extends RequestParams {
}
