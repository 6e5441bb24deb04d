/*
 * Retrofit service for profile data. A POST of UserInfoReq to /lobby/profile returns a
 * UserInfoBean, and two GET calls return MineInfoBean, one for /user/info/my and one for a given
 * user id.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.UserInfoReq;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getOtherUserInfoReq puts the userId string into the path, so passing "42" requests
 * /user/info/42.
 */
public interface GetUserInfoPostReqINF {
    //获取登录者用户信息
    @POST("/lobby/profile")
    Observable<UserInfoBean> postLoginReq(@Body UserInfoReq userInfoReq);

    //获取自己用户信息
    @GET("/user/info/my")
    Observable<MineInfoBean> getUserInfoReq();
    //获取其他人的用户信息
    @GET("/user/info/{userId}")
    Observable<MineInfoBean> getOtherUserInfoReq(@Path("userId") String userId);
}
