/*
 * Retrofit service with two parameterless GET check-in endpoints, each returning its parsed
 * response as an RxJava Observable.
 */
package com.sellatec.com.base.api.bean.inf

import com.sellatec.com.base.api.bean.response.InfoRes
import com.sellatec.com.base.api.bean.response.SubmitRes

import io.reactivex.Observable

import retrofit2.http.GET

interface DailyCheck {
    @GET("/user/check/in/info")
    fun getCheckInfo():Observable<InfoRes>
    /**
     * Submission is also a plain GET and sends no body.
     */
    @GET("/user/check/in/submit")
    fun getSubmitReq():Observable<SubmitRes>
}
