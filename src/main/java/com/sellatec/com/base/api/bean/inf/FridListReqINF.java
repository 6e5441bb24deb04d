/*
 * Retrofit service for the user's social lists. One POST sends a ListBaseReq body to
 * /lobby/profile and returns a FriendListBean. The five GET calls page through followed chats,
 * follows, fans, friends and the blacklist, and each wraps its rows in NetResponseWithData of
 * BaseListData.
 */
package com.sellatec.com.base.api.bean.inf;

import com.sellatec.com.base.api.bean.ListBaseReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.mine.bean.FriendListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every paged call sends pageNo and pagesize as query parameters under exactly those keys, so
 * homeFollowPageApi(2, 20) requests /room/chat/follow/page?pageNo=2&pagesize=20. Rows come back as
 * ChatListBean for the chat page and as FriendListBean.DataBean for all four relation pages.
 */
public interface FridListReqINF {

    //获取聊天好友列表
    @POST("/lobby/profile")
    Observable<FriendListBean> postLoginReq(@Body ListBaseReq commitPersonaBean);

    //首页关注的人好友列表
    @GET("/room/chat/follow/page")
    Observable<NetResponseWithData<BaseListData<ChatListBean>>> homeFollowPageApi(@Query("pageNo") int pageNo, @Query("pagesize") int pagesize);

    //获取关注列表
    @GET("/user/relation/follow/page")
    Observable<NetResponseWithData<BaseListData<FriendListBean.DataBean>>> followPageApi(@Query("pageNo") int pageNo, @Query("pagesize") int pagesize);

    //获取 粉丝 列表
    @GET("/user/relation/fans/page")
    Observable<NetResponseWithData<BaseListData<FriendListBean.DataBean>>> fansPageApi(@Query("pageNo") int pageNo, @Query("pagesize") int pagesize);

    //获取 好友 列表
    @GET("/user/relation/friends/page")
    Observable<NetResponseWithData<BaseListData<FriendListBean.DataBean>>> friendsPageApi(@Query("pageNo") int pageNo, @Query("pagesize") int pagesize);

    //获取黑名单列表
    @GET("/user/relation/black/list")
    Observable<NetResponseWithData<BaseListData<FriendListBean.DataBean>>> blockPageApi(@Query("pageNo") int pageNo, @Query("pagesize") int pagesize);
}
