/*
 * Declares the Retrofit calls for gifts: fetch the list, read the user balance, send a gift and
 * give one to someone. Each returns an RxJava Observable of the response type. The paths come from
 * the package-private gift Urls, so they resolve against whatever base URL the Retrofit instance
 * was built with.
 */
package com.sellatec.com.base.api.gift;

import com.sellatec.com.base.api.gift.entity.GiftListBean;
import com.sellatec.com.base.api.gift.entity.GiftSendBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftService {
    /**
     * 获取礼物列表
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_GIFT_LIST)
    Observable<GiftListBean> getGiftList(@Body RequestBody body);
    /**
     * 获取用户金币
     *
     * @return
     */
    @POST(Urls.URL_USER_BALANCE)
    Observable<Long> userBalance();

    /**
     * 赠送礼物
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_GIFT_SEND)
    Observable<GiftSendBean> sendGift(@Body RequestBody body);

    /**
     * 给某人礼物
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_GIFT_GIVE)
    Observable<GiftSendBean> giveGift(@Body RequestBody body);
}
