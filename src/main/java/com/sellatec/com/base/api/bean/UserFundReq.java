package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the user's funds.
 */
public class UserFundReq extends RequestParams {
}
