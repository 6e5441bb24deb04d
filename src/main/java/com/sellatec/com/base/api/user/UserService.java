/*
 * Retrofit interface for account, profile, search, payment and location calls, each returning an
 * RxJava Observable. Most calls POST a caller-built RequestBody. The exceptions are the follow
 * calls and the info search, which are GETs with query parameters. Several methods share the path
 * /lobby/profile, so the body alone selects the operation. Results come back as a plain bean, a
 * NetResponse or NetResponseWithData wrapper, or a raw String.
 */
package com.sellatec.com.base.api.user;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.response.LoginRes;
import com.sellatec.com.base.api.user.request.BaseBean;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.ui.mine.bean.LanguageBean;
import com.sellatec.com.ui.mine.bean.SearchBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * Returns LoginRes directly, while postLoginReq returns it inside a NetResponseWithData
     * wrapper.
     */
    @POST("/system/auth/login/password")
    Observable<LoginRes> loginPassword(@Body RequestBody requestBody);

    @POST("/auth/login")
    Observable<NetResponseWithData<LoginRes>> postLoginReq(@Body RequestBody loginParams);

    @POST("/auth/reg")
    Observable<NetResponseWithData<LoginRes>> postREGReq(@Body RequestBody spqslReq);

    /**
     * One of five calls posting to /lobby/profile; they differ only in body and in the declared
     * response type.
     */
    @POST("/lobby/profile")
    Observable<NetResponseWithData<AddOrCancelFocusBean>> postFocsReq(@Body RequestBody addOrCancelFocusReq);

    /**
     * Retrofit drops a query parameter whose value is null, so a null id sends no userId at all.
     */
    @GET("/user/relation/follow")
    Observable<NetResponseWithData<AddOrCancelFocusBean>> getFollowReq(@Query("userId") Long id);

    @GET("/user/relation/cancel")
    Observable<NetResponseWithData<AddOrCancelFocusBean>> getFollowCancelReq(@Query("userId") Long id);


    /**
     * Parsed as SearchBean, unlike gteSearchUsreInfoList, which pages through the GET search
     * endpoint.
     */
    @POST("/lobby/profile")
    Observable<SearchBean> gteSearchUsreList(@Body RequestBody searchUserReqParams);

    @POST("/lobby/recommend")
    Observable<UserInfoBean> getRecommendUsers(@Body RequestBody reqParams);

    @POST("/lobby/profile")
    Observable<NetResponseWithData<BaseBean>> postJPushInfo(@Body RequestBody jPushInfoReq);

    /**
     * Returns the bare NetResponse, so no data payload is read.
     */
    @POST("/lobby/profile")
    Observable<NetResponse> setLanguage(@Body RequestBody setLanguageReq);

    @POST("/lobby/profile")
    Observable<NetResponseWithData<LanguageBean>> getLanguage(@Body RequestBody reqParams);

    @POST("/auth/bind")
    Observable<NetResponse> bindPhone(@Body RequestBody bindPhoNneReq);

    @POST("/auth/reset_pwd")
    Observable<NetResponseWithData<BaseBean>> resetPwd(@Body RequestBody resetPwdReq);

    @POST("/auth/change_pwd")
    Observable<NetResponseWithData<BaseBean>> changePwd(@Body RequestBody changePwdReq);

    @POST("/lobby/appeared")
    Observable<NetResponse> exposureUsers(@Body RequestBody exposureUsersRequest);

    /*
    价格配置
     */
    @POST("/lobby/config")
    Observable<String> getPriceConfig(@Body RequestBody spqslReq);
    //google 支付获取订单和谷歌订单确认收款
    @POST("/pay/order")
    Observable<String> googleOrder(@Body RequestBody googleOrderParams);

    /**
     * Takes the same kind of body as googleOrder, so the order step comes before the receipt step.
     */
    @POST("/pay/google_receipt")
    Observable<String> googleRecript(@Body RequestBody googleOrderParams);

    @GET("/user/info/search")
    Observable<NetResponseWithData<BaseListData<SearchBean.DataBean>>> gteSearchUsreInfoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyword") String word);

    @POST("/auth/location")
    Observable<String> googlemap(@Body RequestBody location);



}
