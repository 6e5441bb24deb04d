/*
 * Declares one Retrofit POST that sends a RegisterReq to /auth/reg and parses the reply as the
 * same LoginRes that login uses.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.RegisterReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterGetReq {
    @POST("/auth/reg")
    Observable<LoginRes> postLoginReq(@Body RegisterReq registReq);
}
