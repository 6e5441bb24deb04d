/*
 * Declares the server endpoints as a Retrofit interface, with one request per suspend method. Each
 * request's path comes from its annotation. @Query arguments are appended to the URL, @Path
 * arguments fill the braced segment, and @Body maps are serialized by whichever converter the
 * Retrofit instance was built with. Every path starts with a slash, so Retrofit resolves it
 * against the host of the base URL and drops any path part of that base URL. Every reply is typed
 * as ApiResult of the expected payload, and callers must invoke these methods from a coroutine.
 */
package com.sellatec.com.ui.livingroom.live.api

import com.sellatec.com.ui.livingroom.live.bean.BindBean
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import com.sellatec.com.ui.livingroom.live.bean.PackagePayListBean
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.mine.bean.DetectFaceBean
import com.sellatec.com.ui.mine.bean.GoodDetailBean
import com.sellatec.com.ui.mine.bean.ManageAgencyBean
import com.sellatec.com.ui.mine.bean.MessageInfoBean
import com.sellatec.com.ui.mine.bean.MessagePushInfo

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    /**
     * All three parameters are non-null Strings, so each key always appears in the query, even
     * when its value is empty (for example phone=&code=&phoneRegion=86).
     */
    @GET("/system/bind/phone")
    suspend fun bindPhone(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("phoneRegion") phoneRegion: String
    ): ApiResult<Any>

    @POST("/system/bind/password/update")
    suspend fun updateBindPassword(
        @Body params: Map<String, String>
    ): ApiResult<LoginBean>

    /**
     * Suppressing wildcards keeps the Java signature as Map<String, Object> instead of Map<String,
     * ? extends Object>, which gives the converter a concrete type to serialize.
     */
    @POST("/agent/invitation/join")
    @JvmSuppressWildcards
    suspend fun joinAgentInvitation(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<Any>

    @GET("/user/info/my")
    suspend fun getMyUserInfo(): ApiResult<UserBean>

    /**
     * The address becomes a path segment; because encoded is not set, Retrofit URL-encodes the
     * value before inserting it.
     */
    @GET("/system/mail/send/{mail}")
    suspend fun sendMailCode(
        @Path("mail") mail: String
    ): ApiResult<Any>

    @POST("/system/bind/password/set")
    suspend fun setBindPassword(
        @Body params: Map<String, String>
    ): ApiResult<LoginBean>

    /**
     * The Int is written as decimal text, so type 2 produces /pay/package/list?type=2.
     */
    @GET("/pay/package/list")
    suspend fun getPayPackageList(
        @Query("type") type: Int
    ): ApiResult<List<PackagePayListBean>>

    /**
     * Paging is driven by the caller: each call fetches one page. For example, pageNo=2,
     * pageSize=20 and keyword=ab produce ?pageNo=2&pageSize=20&keyword=ab.
     */
    @GET("/user/info/search")
    @JvmSuppressWildcards
    suspend fun searchUsers(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String
    ): ApiResult<UserListBean>

    @POST("/user/info/edit")
    @JvmSuppressWildcards
    suspend fun editUserInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<Any>

    @GET("/user/face/getBizToken")
    suspend fun getFaceBizToken(): ApiResult<DetectFaceBean>

    @GET("/goods/backpack/list")
    suspend fun getBackpackList(
        @Query("type") type: Int
    ): ApiResult<List<GoodDetailBean>>

    @GET("/user/pwd/existSecurityCode")
    suspend fun existSecurityCode(): ApiResult<DetectFaceBean>

    @GET("/user/relation/black/list")
    @JvmSuppressWildcards
    suspend fun getBlackList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>

    @GET("/system/sms/send/{phone}")
    suspend fun sendSmsCode(
        @Path("phone") phone: String,
        @Query("phoneRegion") phoneRegion: String
    ): ApiResult<Any>

    /**
     * This is a literal template next to /user/info/my and /user/info/search, so a userId of "my"
     * builds the same URL as getMyUserInfo.
     */
    @GET("/user/info/{userId}")
    suspend fun getUserInfo(
        @Path("userId") userId: String
    ): ApiResult<UserBean>

    @POST("/system/auth/login/sms")
    suspend fun loginBySms(
        @Body params: Map<String, String>
    ): ApiResult<LoginBean>

    @GET("/goods/list")
    suspend fun getGoodsList(
        @Query("type") type: Int
    ): ApiResult<List<GoodDetailBean>>

    @GET("/agent/manage/operation/list")
    suspend fun getAgentOperationList(): ApiResult<List<ManageAgencyBean>>

    /**
     * The payload is a bare Long rather than a bean.
     */
    @GET("/user/account/user/balance")
    suspend fun getUserBalance(): ApiResult<Long>

    @GET("/user/relation/friends/page")
    @JvmSuppressWildcards
    suspend fun getFriendsPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>

    @GET("/system/bind/mail")
    suspend fun bindMail(
        @Query("mail") mail: String,
        @Query("code") code: String
    ): ApiResult<String>

    @POST("/system/feedback/save")
    @JvmSuppressWildcards
    suspend fun saveFeedback(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<DetectFaceBean>

    /**
     * Takes no arguments, so whatever identifies the session has to be attached outside this
     * interface.
     */
    @GET("/system/auth/refresh")
    suspend fun refreshAuth(): ApiResult<LoginBean>

    @GET("/goods/detail")
    suspend fun getGoodsDetail(
        @Query("goodsId") goodsId: Int
    ): ApiResult<GoodDetailBean>

    @GET("/goods/backpack/use")
    suspend fun useBackpackItem(
        @Query("id") id: Int
    ): ApiResult<Any>

    @POST("/pay/order/create")
    @JvmSuppressWildcards
    suspend fun createPayOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<String>

    @POST("/system/channel/content")
    suspend fun fetchChannelContent(
        @Body params: Map<String, String>
    ): ApiResult<LoginBean>

    @GET("/agent/manage/info")
    suspend fun getAgentManageInfo(): ApiResult<ManageAgencyBean>

    /**
     * userId is a Long here but a String in joinAgentManage; both are written into the query as
     * the same decimal digits.
     */
    @GET("/user/relation/black")
    @JvmSuppressWildcards
    suspend fun blockUser(
        @Query("userId") userId: Long
    ): ApiResult<Any>

    @POST("/pay/callback/google")
    @JvmSuppressWildcards
    suspend fun handleGooglePayCallback(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<Any>

    @POST("/agent/manage/apply")
    @JvmSuppressWildcards
    suspend fun applyAgentManage(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResult<Boolean>

    @GET("/message/push/info")
    suspend fun messageInfoService(): ApiResult<MessageInfoBean>

    @GET("/message/push/page")
    suspend fun messagePageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MessagePushInfo>

    @GET("/user/info/cancellation")
    suspend fun cancelAccount(): ApiResult<Any>

    @GET("/user/info/bind")
    suspend fun getBindInfo(): ApiResult<BindBean>

    @GET("/user/relation/black/cancel")
    @JvmSuppressWildcards
    suspend fun unblockUser(
        @Query("userId") userId: Long
    ): ApiResult<Any>

    @GET("/agent/manage/join")
    suspend fun joinAgentManage(
        @Query("userId") userId: String
    ): ApiResult<Any>

    @GET("/goods/backpack/deactivate")
    suspend fun deactivateBackpackItem(
        @Query("id") id: Int
    ): ApiResult<Any>

    /**
     * Same response type as getAgentManageInfo, but the agent is chosen by a path segment instead
     * of having no argument.
     */
    @GET("/agent/manage/info/{agentId}")
    suspend fun getAgentManageInfoById(
        @Path("agentId") agentId: String
    ): ApiResult<ManageAgencyBean>

    @GET("/invitation/bind/relation")
    suspend fun getInvitationBindRelation(
        @Query("code") code: String
    ): ApiResult<String>

    @GET("/system/config/detail")
    suspend fun getConfigDetail(
        @Query("configKey") configKey: String
    ): ApiResult<String>

    @POST("/system/log/upload")
    suspend fun uploadLog(@Body body: Map<String, String>): ApiResult<Any>

    /**
     * Values are typed Any?, so the map may hold null entries; whether those are written out or
     * dropped depends on the converter's null handling.
     */
    @POST("/user/pwd/settingSecurityCode")
    @JvmSuppressWildcards
    suspend fun setSecurityCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<Any>

    @POST("/user/face/faceRecognition")
    @JvmSuppressWildcards
    suspend fun faceRecognition(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<DetectFaceBean>

    @POST("/system/auth/login/mail")
    suspend fun loginByMail(@Body params: Map<String, String>): ApiResult<LoginBean>

    @POST("/goods/purchase")
    @JvmSuppressWildcards
    suspend fun purchaseGoods(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<Any>

    @POST("/user/pwd/verifySecurityCode")
    @JvmSuppressWildcards
    suspend fun verifySecurityCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<DetectFaceBean>

    @GET("/user/relation/follow/page")
    @JvmSuppressWildcards
    suspend fun getFollowPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>
    /**
     * Same paging shape as getFollowPage, sent to the fans path.
     */
    @GET("/user/relation/fans/page")
    @JvmSuppressWildcards
    suspend fun getFansPage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>
}
