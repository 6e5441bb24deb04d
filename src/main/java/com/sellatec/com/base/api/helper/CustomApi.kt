/*
 * Declares Retrofit GET endpoints that act on a system push, identified by its systemPushId query
 * parameter, and one that fetches a user by id. The two invitation calls return RxJava Observables
 * emitting ApiResponse. The apply calls and the user lookup are suspend functions returning a
 * nullable ApiResult, so they must be called from a coroutine.
 */
package com.sellatec.com.base.api.helper

import com.sellatec.com.base.api.bean.response.ApiResponse
import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.mine.bean.UserBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomApi {

    @GET("/agent/manage/invitation/agree")
    fun agentInvitationAgreeService(@Query("systemPushId") id: String): Observable<ApiResponse>

    @GET("/agent/manage/invitation/reject")
    fun agentInvitationRejectService(@Query("systemPushId") id: String): Observable<ApiResponse>

    @GET("/agent/manage/agree/apply")
    suspend fun agentAgreeApplyService(@Query("systemPushId") id: String): ApiResult<Any>?

    @GET("/agent/manage/reject/apply")
    suspend fun agentRejectApplyService(@Query("systemPushId") id: String): ApiResult<Any>?

    @GET("/user/info/{userId}")
    suspend fun userEntityApi(@Path("userId") userId: Long): ApiResult<UserBean>?

}
