/*
 * Declares one Retrofit POST that sends a RechargeConfigReq to /lobby/config and emits the parsed
 * RechargeCfgListBean through an Observable.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.RechargeConfigReq;
import com.sellatec.com.ui.mine.bean.RechargeCfgListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RechargeConfigINF {
    @POST("/lobby/config")
    Observable<RechargeCfgListBean> postLoginReq(@Body RechargeConfigReq rechargeConfigReq);
}
