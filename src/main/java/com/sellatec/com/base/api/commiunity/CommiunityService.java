/*
 * Declares two Retrofit POST calls for community answers, each sending a caller-built body and
 * returning an Observable of NetResponse.
 */
package com.sellatec.com.base.api.commiunity;

import com.sellatec.com.base.api.bean.NetResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommiunityService {
    @POST(Urls.URL_COMMIUNITY_INVITE_ANSWER)
    Observable<NetResponse> invite(@Body RequestBody body);

    @POST(Urls.URL_COMMIUNITY_POST_ANSWER)
    Observable<NetResponse> answer(@Body RequestBody body);
}
