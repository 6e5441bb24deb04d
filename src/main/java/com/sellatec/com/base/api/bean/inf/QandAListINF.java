/*
 * Declares one Retrofit POST that sends a QandAlistReq to /lobby/profile and emits the reply as a
 * QandAListBean.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.QandAlistReq;
import com.sellatec.com.ui.mine.bean.QandAListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 获取常见问题列表
 */
public interface QandAListINF {
    @POST("/lobby/profile")
    Observable<QandAListBean> postLoginReq(@Body QandAlistReq commitPersonaBean);
}
