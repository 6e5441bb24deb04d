package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the chat friend list.
 */
public class ListBaseReq extends RequestParams {
}
