/*
 * Retrofit service for signing in. A LoginReq posted to /auth/login and a credential sent as a
 * query to the Google login GET both yield a LoginRes, while refresh_token takes a RefreshReq.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.LoginReq;
import com.sellatec.com.base.api.user.request.RefreshReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description 登陆
 */
public interface LoginPostReqINF {
    @POST("/auth/login")
    Observable<LoginRes> postLoginReq(@Body LoginReq loginReq);

    @GET("/system/auth/login/google")
    Observable<LoginRes> loginGoogleReq(@Query("credential") String credential);

    /**
     * The refresh reply is declared as a String, so no response bean is mapped and the body
     * arrives as text.
     */
    @POST("/auth/refresh_token")
    Observable<String> reFreshToken(@Body RefreshReq refreshReq);
}
