package com.sellatec.com.base.api.bean.response;

import com.sellatec.com.base.api.bean.NetResponse;

/**
 * Reply of the SMS code check.
 */
public class CheckSmsRes extends NetResponse {
}
