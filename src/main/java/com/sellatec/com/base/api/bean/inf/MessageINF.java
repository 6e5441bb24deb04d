/*
 * Retrofit service for chat sessions whose four POST calls each return the response body as a
 * String.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.ImSessionInfoReq;
import com.sellatec.com.base.api.bean.ImSessionRDReq;
import com.sellatec.com.base.api.bean.ImSessionReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageINF {

    /**
     * This path and get_session have no leading slash, so they resolve against the base URL's own
     * path, while set_read and del_msg resolve from the host root.
     */
    @POST("im/get_msg")
    Observable<String> postMsgReq(@Body ImSessionReq itemReq);

    @POST("im/get_session")
    Observable<String> getMsgSession(@Body ImSessionInfoReq itemReq);

    @POST("/im/set_read")
    Observable<String> setRead(@Body ImSessionRDReq itemReq);

    @POST("/im/del_msg")
    Observable<String> delAllMsg(@Body ImSessionRDReq itemReq);

}
