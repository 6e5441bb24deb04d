package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Request of the question and answer list.
 */
public class QandAlistReq extends RequestParams {
}
