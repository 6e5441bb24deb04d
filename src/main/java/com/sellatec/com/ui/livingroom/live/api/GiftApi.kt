/*
 * Declares the gift-panel endpoints: coin and experience balances, gift labels, gifts per label,
 * and sending a gift. Each is a suspend call wrapped in ApiResult.
 */
package com.sellatec.com.ui.livingroom.live.api

import com.sellatec.com.ui.livingroom.live.bean.GiftBean
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.TagGiftBean
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftApi {
    /**
     * Both balances come back as a Long inside ApiResult, so data is null when the call fails.
     */
    @GET("/user/account/user/balance")
    suspend fun getBalance(): ApiResult<Long>

    @GET("/user/account/user/experience/balance")
    suspend fun getExperienceBalance(): ApiResult<Long>

    @GET("/gift/list")
    suspend fun getGiftList(
        @Query("labelId") labelId: Int
    ): ApiResult<List<GiftBean>>

    /**
     * Posts to the same path with the same map body and result type as ChatApi.giveGift.
     */
    @POST("/gift/give")
    @JvmSuppressWildcards
    suspend fun giveGift(
        @Body body: Map<String, Any>
    ): ApiResult<MyGiftSendBean>

    @GET("/gift/label/list")
    suspend fun getGiftLabelList(): ApiResult<List<TagGiftBean>>

}
