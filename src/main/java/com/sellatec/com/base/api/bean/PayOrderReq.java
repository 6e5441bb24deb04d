package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of a pay order.
 */
public class PayOrderReq extends RequestParams {
}
