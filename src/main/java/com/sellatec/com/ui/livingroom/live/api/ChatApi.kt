/*
 * Declares the Retrofit endpoints for the chat room: members, room detail and editing, emojis,
 * gifts, reports, game configs, seats with their applications, and follow relations. Every call is
 * a suspend function returning an ApiResult, so server-side failures must be read from isSuccess.
 * Network and non-2xx HTTP failures throw instead. POST bodies are plain maps, serialized by the
 * converter of the Retrofit instance.
 */
package com.sellatec.com.ui.livingroom.live.api

import com.sellatec.com.ui.livingroom.live.bean.ConfigGmBean
import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean
import com.sellatec.com.ui.livingroom.live.bean.EmojiListBean
import com.sellatec.com.ui.livingroom.live.bean.MemberBean
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.ServiceListBean
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    @GET("/room/chat/member/list")
    suspend fun getRoomMemberList(@Query("roomId") roomId: Long): ApiResult<ServiceListBean<MemberBean>>


    @GET("/user/info/{userId}")
    suspend fun userEntityApi(
        @Path("userId") userId: Long
    ): ApiResult<UserBean>

    /**
     * 房间明细
     */
    @GET("/room/chat/detail/{id}")
    suspend fun getRoomDetail(
        @Path("id") id: Long
    ): ApiResult<DetailRoomPayBean>

    @GET("/room/chat/emoji/list")
    suspend fun getEmojiList(): ApiResult<List<EmojiListBean>>

    /**
     * JvmSuppressWildcards keeps Map<String, Any> from being emitted as Map<String, ? extends
     * Object>. Retrofit would otherwise see a wildcard type when it looks up a body converter.
     */
    @POST("/gift/give")
    @JvmSuppressWildcards
    suspend fun giveGift(
        @Body body: Map<String, Any>
    ): ApiResult<MyGiftSendBean>

    @POST("/system/report/submit")
    @JvmSuppressWildcards
    suspend fun submitReport(
        @Body body: Map<String, Any>
    ): ApiResult<String>


    /**
     * pageNo and pageSize go to the server unchanged; no base index or bounds are applied here.
     */
    @GET("/room/chat/member/page")
    suspend fun getRoomMemberPage(
        @Query("roomId") roomId: Long,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<ServiceListBean<UserEntityBean>>

    /**
     * 游戏配置列表
     */
    @GET("/game/config/list")
    suspend fun getGameConfigList(): ApiResult<List<ConfigGmBean>>

    /**
     * Uses the same path as getGameConfigList, narrowed by the recommend query. Its result type is
     * nullable, so callers must handle null as well as a failed code.
     */
    @GET("/game/config/list")
    suspend fun getRecommendedGameConfigs(
        @Query("recommend") recommend: Int
    ): ApiResult<List<ConfigGmBean>>?


    @GET("/room/chat/out/{id}")
    suspend fun leaveRoom(
        @Path("id") id: Long
    ): ApiResult<Any>

    /**
     * confirmSeat, rejectSeatApply and agreeSeatApply identify their target by a recordId, not by
     * a room and seat number.
     */
    @GET("/room/chat/seat/confirm")
    suspend fun confirmSeat(
        @Query("recordId") recordId: Long
    ): ApiResult<Any>


    /**
     * Differs from setSeatMic in its path and in sending no isOwner query. Both pass status
     * through as a raw Int.
     */
    @GET("/room/chat/seat/owner/mic/setting")
    suspend fun setOwnerSeatMic(
        @Query("roomId") roomId: Long,
        @Query("seatNo") seatNo: Int,
        @Query("status") status: Int
    ): ApiResult<Any>

    @GET("/room/chat/seat/mic/setting")
    suspend fun setSeatMic(
        @Query("roomId") roomId: Long,
        @Query("seatNo") seatNo: Int,
        @Query("status") status: Int,
        @Query("isOwner") isOwner: Int
    ): ApiResult<Any>

    /**
     * The body map is sent as-is, so its keys must match what the server expects. The same holds
     * for inviteToSeat, giveGift, submitReport and editRoom.
     */
    @POST("/room/chat/seat/specify/out")
    @JvmSuppressWildcards
    suspend fun specifyOutSeat(
        @Body body: Map<String, Any>
    ): ApiResult<Any>


    /**
     * Entering names a specific seatNo, while outSeat takes only the roomId.
     */
    @GET("/room/chat/seat/into")
    suspend fun enterSeat(
        @Query("roomId") roomId: Long,
        @Query("seatNo") seatNo: Int
    ): ApiResult<Any>

    @GET("/room/chat/seat/out")
    suspend fun outSeat(
        @Query("roomId") roomId: Long
    ): ApiResult<Any>


    /**
     * 上麦申请列表
     */
    @GET("/room/chat/seat/apply/list")
    suspend fun getSeatApplyList(
        @Query("roomId") roomId: Long
    ): ApiResult<List<UserEntityBean>>

    @POST("/room/chat/seat/invitation")
    @JvmSuppressWildcards
    suspend fun inviteToSeat(
        @Body body: Map<String, Any>
    ): ApiResult<Any>

    /**
     * 申请上麦
     */
    @GET("/room/chat/seat/apply")
    suspend fun applySeat(
        @Query("roomId") roomId: Long,
        @Query("seatNo") seatNo: Int
    ): ApiResult<Any>


    /**
     * Follow and unfollow are both GET requests keyed only by the target userId.
     */
    @GET("/user/relation/cancel")
    suspend fun unfollowUser(
        @Query("userId") userId: Long
    ): ApiResult<Any>


    @GET("/user/relation/follow")
    suspend fun followUser(
        @Query("userId") userId: Long
    ): ApiResult<Any>

    /**
     * 用户信息列表
     */
    @GET("/user/info/info/batch")
    suspend fun getUserInfoBatch(@Query("userIds") userIds: String):  ApiResult<List<UserEntityBean>>

    @GET("/room/chat/seat/reject")
    suspend fun rejectSeatApply(
        @Query("recordId") recordId: Long
    ): ApiResult<Any>


    @GET("/room/chat/seat/agree")
    suspend fun agreeSeatApply(
        @Query("recordId") recordId: Long
    ): ApiResult<Any>


    /**
     * 编辑房间
     */
    @POST("/room/chat/edit")
    @JvmSuppressWildcards
    suspend fun editRoom(@Body body: Map<String, Any>):ApiResult<Any>

}
