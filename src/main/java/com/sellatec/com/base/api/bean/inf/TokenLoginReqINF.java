/*
 * Declares one Retrofit POST that sends a TokenLoginReq to /lobby/login and emits the result as a
 * LoginRes.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.TokenLoginReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenLoginReqINF {
    @POST("/lobby/login")
    Observable<LoginRes> postLoginReq(@Body TokenLoginReq tokenLoginReq);
}
