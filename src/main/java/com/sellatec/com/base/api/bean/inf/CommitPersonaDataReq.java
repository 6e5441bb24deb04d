/*
 * Retrofit service with two POST calls that both reply with a BaseResp Observable:
 * /user/info/submit takes a CommitPersonaBean body, and /user/info/edit takes a CommitPersonaReq
 * body.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.BaseResp;
import com.sellatec.com.base.api.bean.CommitPersonaBean;
import com.sellatec.com.base.api.bean.CommitPersonaReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommitPersonaDataReq {
    @POST("/user/info/submit")
    Observable<BaseResp> postLoginReq(@Body CommitPersonaBean commitPersonaBean);

    /**
     * 编辑个人信息接口
     */
    @POST("/user/info/edit")
    Observable<BaseResp> postInfoEditReq(@Body CommitPersonaReq commitPersonaReq);
}
