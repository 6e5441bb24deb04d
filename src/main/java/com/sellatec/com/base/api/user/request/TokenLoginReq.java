package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Login with a saved token.
 */
public class TokenLoginReq extends RequestParams {
}
