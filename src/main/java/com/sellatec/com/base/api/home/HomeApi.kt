/*
 * Declares suspend Retrofit calls for moments (feed, topics, publishing, comments, likes), chat
 * and follow lists, follow, unfollow and blacklist relations, reports, agent invitation and
 * application replies, seller order confirmations, push messages, system config, banners, country
 * filters and token refresh. Each returns an ApiResult holding a bean, a String, or Any where the
 * payload is not typed. GET calls send their arguments as query parameters, and POST calls send a
 * caller-built Map as the JSON body. MinePortInterceptor then rewrites each request to one common
 * path, encrypting those queries into a header and the body into a data field, so these
 * declarations describe only the logical request.
 */
package com.sellatec.com.base.api.home

import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.chat.bean.CountryFilterBean
import com.sellatec.com.ui.chat.bean.MessageInfoBean
import com.sellatec.com.ui.chat.bean.PushMessageBean
import com.sellatec.com.ui.chat.bean.ReportItemBean
import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import com.sellatec.com.ui.livingroom.live.bean.ServiceListBean
import com.sellatec.com.ui.livingroom.live.bean.UserListBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {

    /**
     * 系统配置Service
     */
    @GET("/system/config/detail")
    suspend fun systemConfigService(@Query("configKey") configKey: String): ApiResult<String>


    /**
     * banner列表
     */
    @GET("/system/banner/list")
    suspend fun bannerListService(@Query("bannerType") bannerType: Int): ApiResult<ArrayList<ConfigSystemBean>>


    /**
     * 朋友圈列表
     */
    @GET("/moment/manage/page")
    @JvmSuppressWildcards
    suspend fun momentPageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>


    /**
     *朋友圈主题
     */
    @GET("/moment/manage/topic/list")
    @JvmSuppressWildcards
    suspend fun topicListService(): ApiResult<List<ReportItemBean>>

    /**
     *朋友圈发布
     */
    @POST("/moment/manage/publish")
    @JvmSuppressWildcards
    suspend fun momentPublishService(@Body body: Map<String, Any?>): ApiResult<Any?>

    /**
     *朋友圈评论发表
     */
    @POST("/moment/comment/publish")
    @JvmSuppressWildcards
    suspend fun momentCommentPublishService(@Body body: Map<String, Any?>): ApiResult<Any?>


    /**
     *朋友圈点赞
     */
    @GET("/moment/like/click")
    @JvmSuppressWildcards
    suspend fun momentlikeService(
        @Query("momentId") momentId: String
    ): ApiResult<Any>

    /**
     *朋友圈取消点赞
     */
    @GET("/moment/like/cancel")
    @JvmSuppressWildcards
    suspend fun momentlikeCancelService(
        @Query("momentId") momentId: String
    ): ApiResult<Any>

    /**
     *朋友圈评论
     */
    @GET("/moment/comment/page")
    @JvmSuppressWildcards
    suspend fun momentCommentPageService(
        @Query("momentId") momentId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>


    /**
     *朋友圈用户
     */
    @GET("moment/manage/page")
    @JvmSuppressWildcards
    suspend fun momentPageUserService(
        @Query("userId") userId: Long,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>


    /**
     *token刷新
     */
    @GET("/system/auth/refresh")
    suspend fun tokenRefreshService(): ApiResult<LoginBean>


    /**
     * 用户信息提交Service
     */
    @POST("/user/info/submit")
    @JvmSuppressWildcards
    suspend fun userInfoSubmitService(@Body body: Map<String, Any?>): ApiResult<Any?>


    /**
     * 聊天列表
     */
    @GET("/room/chat/page")
    suspend fun chatPageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("countryRegionId") countryRegionId: Int,
    ): ApiResult<ServiceListBean<ChatListBean>>

    /**
     * 聊天列表
     */
    @GET("/room/chat/page")
    suspend fun chatPageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<ServiceListBean<ChatListBean>>

    /**
     * 关注列表
     */
    @GET("/room/chat/follow/page")
    suspend fun chatFollowPageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,

        ): ApiResult<ServiceListBean<ChatListBean>>


    /**
     * 用户关注
     */
    @GET("/user/relation/follow")
    suspend fun userFollowService(
        @Query("userId") userId: Long
    ): ApiResult<Any>


    /**
     * 取消关注
     */
    @GET("/user/relation/cancel")
    suspend fun cancelFollowService(
        @Query("userId") userId: Long
    ): ApiResult<Any>


    /**
     * 黑名单
     */
    @GET("/user/relation/black/list")
    @JvmSuppressWildcards
    suspend fun blackPageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<UserListBean>


    /**
     * 举报提交
     */
    @POST("/system/report/submit")
    @JvmSuppressWildcards
    suspend fun reportSubmitService(@Body body: Map<String, Any?>): ApiResult<String>


    /**
     * 经纪人订单消息确认
     */
    @POST("/agent/seller/order/message/confirm")
    @JvmSuppressWildcards
    suspend fun sellerOrderConfirmService(@Body body: Map<String?, Any?>): ApiResult<Any>

    /**
     * 订单用户确认收到
     */
    @POST("/agent/seller/order/userConfirmReceive")
    @JvmSuppressWildcards
    suspend fun sellerOrderUserConfirmReceiveService(@Body body: Map<String?, Any?>): ApiResult<Any>


    /**
     * 代理邀请同意
     */
    @GET("/agent/manage/invitation/agree")
    @JvmSuppressWildcards
    suspend fun agentInvitationAgreeService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>


    /**
     * 代理邀请拒绝
     */
    @GET("/agent/manage/invitation/reject")
    @JvmSuppressWildcards
    suspend fun agentInvitationRejectService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    /**
     * 代理同意申请
     */
    @GET("/agent/manage/agree/apply")
    @JvmSuppressWildcards
    suspend fun agentAgreeApplyService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>


    /**
     * 代理拒绝申请
     */
    @GET("/agent/manage/reject/apply")
    @JvmSuppressWildcards
    suspend fun agentRejectApplyService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    /**
     * 获取消息信息
     */
    @GET("/message/push/info")
    suspend fun messageInfoService(): ApiResult<MessageInfoBean>


    /**
     * 消息列表
     */
    @GET("/message/push/page")
    suspend fun messagePageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<PushMessageBean>


    /**
     * 国家地区/过滤选项
     */
    @GET("/system/country/region/list")
    @JvmSuppressWildcards
    suspend fun getCountryRegion(): ApiResult<CountryFilterBean>


}
