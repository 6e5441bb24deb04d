/*
 * Retrofit service for payments. A PayOrderReq posted to /pay/order returns a PayOrderBean, and a
 * UserFundReq posted to /lobby/profile returns a UserFundBean.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.PayOrderReq;
import com.sellatec.com.base.api.bean.UserFundReq;
import com.sellatec.com.ui.mine.bean.PayOrderBean;
import com.sellatec.com.ui.mine.bean.UserFundBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayPostReqINF {
    @POST("/pay/order")
    Observable<PayOrderBean> postLoginReq(@Body PayOrderReq packageCofigReq);

    @POST("/lobby/profile")
    Observable<UserFundBean> postUserFundReq(@Body UserFundReq userFundReq);
}
