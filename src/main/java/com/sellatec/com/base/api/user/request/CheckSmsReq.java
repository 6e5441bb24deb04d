package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the SMS code check.
 */
public class CheckSmsReq extends RequestParams {
}
