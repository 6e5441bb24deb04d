/*
 * Declares a Retrofit call that posts a CheckSmsReq body to /auth/check and emits the parsed
 * CheckSmsRes through an RxJava Observable.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.response.CheckSmsRes;
import com.sellatec.com.base.api.user.request.CheckSmsReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 手机验证码验证
 */
public interface CheckSmsPostReqINF {
    @POST("/auth/check")
    Observable<CheckSmsRes> postLoginReq(@Body CheckSmsReq smsReq);
}
