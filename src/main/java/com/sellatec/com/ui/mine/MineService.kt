/*
 * Retrofit interface of suspend HTTP calls behind the "mine" screens: paged push messages, seller
 * order confirmations, agent application and invitation decisions, moment comments and a system
 * configuration lookup. Paging calls take pageNo and pageSize queries, decision calls take the
 * systemPushId of a push message, and POST calls send a caller-built map as the request body.
 * Every reply comes wrapped in ApiResult.
 */
package com.sellatec.com.ui.mine

import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.mine.bean.MessagePushInfo
import com.sellatec.com.ui.mine.bean.UserListBean
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MineService {

    //有关我的 About "Mine"

    //消息页 message page
    @GET("/message/push/page")
    suspend fun messagePageService(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<MessagePushInfo>?

    //有关消息 About messages

    @POST("/agent/seller/order/message/confirm")
    @JvmSuppressWildcards
    suspend fun sellerOrderConfirmService(
        @Body params: @JvmSuppressWildcards Map<String, Any>
    ): ApiResult<Any>

    /**
     * The body map is built by the caller, and its keys are not fixed here.
     */
    @POST("/agent/seller/order/userConfirmReceive")
    @JvmSuppressWildcards
    suspend fun sellerOrderUserConfirmReceiveService(
        @Body params: @JvmSuppressWildcards Map<String, Any>
    ): ApiResult<Any>

    /**
     * Agree and reject share the same systemPushId query and differ only in path.
     */
    @GET("/agent/manage/agree/apply")
    @JvmSuppressWildcards
    suspend fun agentAgreeApplyService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    /**
     * Sends the same systemPushId as the agree call, so the caller picks the path to choose the
     * decision.
     */
    @GET("/agent/manage/reject/apply")
    @JvmSuppressWildcards
    suspend fun agentRejectApplyService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    //代理邀请 拒绝 Agent invitation reject
    @GET("/agent/manage/invitation/reject")
    @JvmSuppressWildcards
    suspend fun agentInvitationRejectService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    //代理邀请 同意 Agent invitation agree
    @GET("/agent/manage/invitation/agree")
    @JvmSuppressWildcards
    suspend fun agentInvitationAgreeService(
        @Query("systemPushId") systemPushId: String
    ): ApiResult<Any>

    //动态评论 Moment comments

    //动态 评论列表分页 Paged list of moment comments
    @GET("/moment/comment/page")
    @JvmSuppressWildcards
    suspend fun momentCommentPageService(
        @Query("momentId") momentId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<UserListBean>?

    //动态 评论发布 Publish a moment comment
    @POST("/moment/comment/publish")
    @JvmSuppressWildcards
    suspend fun momentCommentPublishService(
        @Body body: @JvmSuppressWildcards Map<String, Any>
    ):ApiResult<Any>?

    //系统配置  system configuration
    @GET("/system/config/detail")
    suspend fun systemConfigService(
        @Query("configKey") configKey: String,
    ): ApiResult<String>


}
