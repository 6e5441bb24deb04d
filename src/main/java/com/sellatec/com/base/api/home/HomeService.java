/*
 * Declares the Retrofit endpoints for the home, chat room, store, daily sign-in and block-list
 * features, each returning an RxJava Observable that the caller subscribes to. Most calls POST a
 * caller-built RequestBody, while the GET calls pass their few values as query parameters. Paths
 * come from the home Urls constants, and several methods share one path, so for those the body the
 * caller builds is what tells the calls apart. Some calls return a String for the caller to parse;
 * others return NetResponse wrappers with typed data or lists.
 */
package com.sellatec.com.base.api.home;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.NetResponseWithList;
import com.sellatec.com.base.api.gift.entity.GiftListBean;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.common.bean.DailySignDataBean;
import com.sellatec.com.ui.common.bean.UpdateBean;
import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean;
import com.sellatec.com.ui.livingroom.live.bean.LabelRoomBean;
import com.sellatec.com.ui.mine.bean.BackpackListBean;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    /**
     * 获取基础配置
     */
    @POST(Urls.URL_GET_BASE_CONFIG)
    Observable<String> getBaseConfig(@Body RequestBody body);

    /**
     * 获取banner列表
     */
    @POST(Urls.URL_GET_BANNER_LIST)
    Observable<String> getBannerList(@Body RequestBody body);

    /**
     * 获取礼物配置列表
     */
    @POST(Urls.URL_GET_GIFT_LIST)
    Observable<String> getGiftList(@Body RequestBody body);

    /**
     * 获取礼物列表
     */
    @GET(Urls.URL_GET_GIFT_LISTS)
    Observable<GiftListBean> getGiftLists(
            @Query("labelId") int labelId);


    /**
     * 获取充值记录
     */
    @POST(Urls.URL_PAY_RECORD)
    Observable<String> getPayRecord(@Body RequestBody body);

    /**
     * 点赞
     */
    @POST(Urls.URL_LIKE)
    Observable<NetResponse> likes(@Body RequestBody body);

    /**
     *  关注/取关/拉黑
     */
    @POST(Urls.URL_FOLLOW)
    Observable<NetResponse> followOrCancel(@Body RequestBody body);

    /**
     * banUser posts to URL_FROZEN and returns a String, not a NetResponse, like getBaseConfig and
     * the other String-typed calls. Any success check is left to the caller.
     */
    @POST(Urls.URL_FROZEN)
    Observable<String> banUser(@Body RequestBody body);

    /**
     * 获取聊天列表
     */
    @POST(Urls.URL_ONE2ONE)
    Observable<NetResponseWithData<List<ChatListBean>>> getChatListDetail(@Body RequestBody body);

    /**
     * 创建一对一聊天
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_CREATE_ROOM)
    Observable<String> createChatRoom(@Body RequestBody body);


    /*
     * 获取版本升级
     * */
    @POST(Urls.URL_UPDATE)
    Observable<NetResponseWithData<UpdateBean>> checkUpdate(@Body RequestBody body);

    /**
     * 获取分享链接
     *
     * @return
     */
    @POST(Urls.URL_GET_SHAREID)
    Observable<String> getShareId(@Body RequestBody body);

    /**
     * 创建多人聊天
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_CREATE_ROOM_CHAT)
    Observable<NetResponseWithData<DetailRoomPayBean>> createRoomChatRoom(@Body RequestBody body);

    /**
     * 聊天列表，单独用户chat
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_GETROOM_INFO)
    Observable<NetResponseWithData<ChatListBean>> getRoomInfo(@Body RequestBody body);

    /**
     * 用户头像左侧   骑乘列表
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_GET_BACKPACK)
    Observable<NetResponseWithData<List<BackpackListBean>>> getRiderList(@Body RequestBody body);


    /**
     * 商城内骑乘
     *
     * @param body
     * @return
     */
    @POST(Urls.URL_INUSE_RIDER)
    Observable<NetResponse> setInuseitem(@Body RequestBody body);

    /**
     * label 标签列表
     */
    @GET(Urls.URL_LABEL_LIST)
    Observable<NetResponseWithList<LabelRoomBean>> getLabelList();

    /**
     * 聊天页面
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET(Urls.URL_ROOM_PAGE)
    Observable<NetResponseWithData<BaseListData<ChatListBean>>> getRoomPageDetail(
            @Query("pageNo") int pageNo, @Query("pagesize") int pageSize
    );

    /**
     * 用户今日签到奖励
     *
     * @return
     */
    @POST(Urls.URL_STAR_DAILY_BONUS_INFO)
    Observable<NetResponseWithData<DailySignDataBean>> getDailySignBonus(@Body RequestBody body);

    /**
     * 领取签到奖励
     *
     * @return
     */
    @POST(Urls.URL_STAR_DAILY_SIGN)
    Observable<NetResponseWithData> dailySign(@Body RequestBody body);

    /**
     * 商城商品信息
     *
     * @return
     */
    @POST(Urls.URL_GET_STORE_INFO)
    Observable<NetResponseWithData<List<StoreListBean>>> getStoreInfo(@Body RequestBody body);

    /**
     * 商城下单
     *
     * @return
     */
    @POST(Urls.URL_GET_STORE_ORDER)
    Observable<String> getStoreOrder(@Body RequestBody body);

    /**
     * 订单支付
     *
     * @return
     */
    @POST(Urls.URL_GET_STORE_ORDER_PAY)
    Observable<String> payStoreOrder(@Body RequestBody body);

    /**
     * 聊天列表，头像菜单列表查询黑名单
     */
    @GET(Urls.URL_BLACK_LIST)
    Observable<NetResponseWithData<BaseListData<FriendListBean.DataBean>>> blockPageApi(
            @Query("pageNo") int pageNo, @Query("pagesize") int pagesize
    );

    /**
     * 聊天列表，头像菜单列表拉黑
     */
    @GET(Urls.URL_RELATION_BLOCK)
    Observable<NetResponse> toBlockApi(@Query("userId") Long userId);


    /**
     * 聊天列表，头像菜单列表取消拉黑
     */
    @GET(Urls.URL_RELATION_BLOCK_CANCEL)
    Observable<NetResponse> cancelBlockApi(@Query("userId") Long userId);
}
