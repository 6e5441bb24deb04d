/*
 * Retrofit service for the call flow: placing a call, checking for one, relaying messages, sending
 * heartbeats, reporting an unanswered call, and fetching details, profiles and a video token. Each
 * method posts a prebuilt okhttp RequestBody to a path constant from Urls, so the caller decides
 * the body's encoding and content type. Replies arrive in NetResponse, NetResponseWithData or
 * NetResponseWithList wrappers, except the heartbeat, which is parsed as HeartbeatBean.
 */
package com.sellatec.com.base.api.call;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.NetResponseWithList;
import com.sellatec.com.base.api.call.entity.CallBean;
import com.sellatec.com.base.api.call.entity.CallDetailBean;
import com.sellatec.com.base.api.call.entity.HeartbeatBean;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CallService {

    /**
     * call and deliverMsg both parse their payload as a CallBean.
     */
    @POST(Urls.URL_CALL)
    Observable<NetResponseWithData<CallBean>> call(@Body RequestBody body);

    @POST(Urls.URL_CHECK_CALL)
    Observable<NetResponse> checkCall(@Body RequestBody body);

    @POST(Urls.URL_DELIVER_MSG)
    Observable<NetResponseWithData<CallBean>> deliverMsg(@Body RequestBody body);

    @POST(Urls.URL_HEARTBEAT)
    Observable<HeartbeatBean> heartbeat(@Body RequestBody body);

    /**
     * This path is shared with other interfaces in this package set; request_get_userinfo answers
     * a list holding the user, as GetUserInfoHelper reads it too.
     */
    @POST(Urls.URL_GET_USER_BASE_INFO)
    Observable<NetResponseWithList<UserBaseInfoBean>> getUserBaseInfo(@Body RequestBody body);

    @POST(Urls.URL_NO_ANSWER)
    Observable<NetResponse> noAnswer(@Body RequestBody body);

    @POST(Urls.URL_GET_CALL_DETAIL)
    Observable<NetResponseWithData<CallDetailBean>> getCallDetail(@Body RequestBody body);

    @POST(Urls.URL_GET_VIDEO_TOKEN)
    Observable<NetResponseWithData<String>> getVideoToken(@Body RequestBody body);
}
