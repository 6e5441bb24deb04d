/*
 * Returns an RxJava Observable instead of suspending, so its Retrofit instance needs an RxJava
 * call adapter. The amount is sent as a query parameter.
 */
package com.sellatec.com.ui.livingroom.live.api

import com.sellatec.com.ui.livingroom.live.bean.GCoinsExchangeRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GCoinsExchange {
    /**
     * 兑换经验
     */
    @GET("/user/account/user/experience/exchange")
    fun GCoinsExchange(
        @Query("amount")
        amount: Long
    ): Observable<GCoinsExchangeRes>
}
