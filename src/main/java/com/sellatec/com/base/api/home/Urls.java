/*
 * Holds the endpoint paths used by HomeService, plus a few absolute page addresses. The relative
 * paths start with a slash, so Retrofit resolves them from the host of its base URL and drops any
 * path the base URL carries. Several constants hold the same path, such as the five set to the
 * lobby config path.
 */
package com.sellatec.com.base.api.home;

public interface Urls {
    /**
     * Base for the four page constants below. They are built by compile-time concatenation, so a
     * change here moves all four.
     */
    String H5BASEURL = "https://file.app.example";

    String TIAOKUANYINSI = H5BASEURL + "/policy/html/privacyPolicy.html";
    String ZHUCEXIEYI = H5BASEURL + "/policy/html/communityConvention.html";
    String YONGHUXIEYI = H5BASEURL + "/policy/html/TermsOfUse.html";
    String ABOUTUS = H5BASEURL + "/policy/html/aboutUs.html";

    //老倌后台
    String Anchor_BACKGROUND = "https://www.app.example/dist/backstage.html#/anchor";
    /**
     * Shares its page with Anchor_BACKGROUND and differs only in the part after '#', which a
     * browser does not send to the server.
     */
    String Patriarch_BACKGROUND = "https://www.app.example/dist/backstage.html#/patriarchCenter";

    // 获取vip头像框列表
    String URL_GET_GIFT_LIST = "/lobby/config";

    // 获取所有附加信息列表,开通会员
    String URL_GIFT_CONFIG = "/lobby/config";

    // 获取banner列表
    String URL_GET_BANNER_LIST = "/lobby/config";

    // 用戶充值记录
    String URL_PAY_RECORD = "/lobby/profile";

    // 礼物打赏列表
    String URL_GIFT_SEND = "/lobby/posts_rewards";

    // 贴吧热门帖子
    String URL_STAR_HOT_POST_LIST = "/lobby/get_top_posts";

    // 热门问题列表
    String URL_STAR_HOT_QUESTION_LIST = "/lobby/hot_question_list";

    // 星座运势
    String URL_STAR_FORTUNE = "/lobby/horo";

    // 热门帖子详情
    String URL_HOT_POST_DETAIL = "/lobby/get_posts";

    // 获取基础配置
    String URL_GET_BASE_CONFIG = "/lobby/config";

    // 用户点赞
    String URL_LIKE = "/lobby/posts_likes";

    // 关注/取关
    String URL_FOLLOW = "/lobby/profile";

    // 封禁用户
    String URL_FROZEN = "/lobby/frozen";

    // 礼物
    String URL_GET_GIFT_LISTS = "/gift/list";


    // 创建一对一聊天
    String URL_CREATE_ROOM = "/lobby/live";
    /**
     * Same path as URL_CREATE_ROOM and URL_ONE2ONE. createChatRoom, getRoomInfo and
     * getChatListDetail differ only in their bodies and result types.
     */
    String URL_GETROOM_INFO= "/lobby/live";
    String URL_ONE2ONE = "/lobby/live";

    //更新
    String URL_UPDATE = "/lobby/config";

    String URL_GET_SHAREID = "/lobby/share_get_share_url";

    //创建多人聊天消息
    String URL_CREATE_ROOM_CHAT = "/room/chat/create";
    //获取背包列表
    String URL_GET_BACKPACK = "/store/get_knapsack";
    //商城内装配
    String URL_INUSE_RIDER = "/store/set_inuse";
    //label标签
    String URL_LABEL_LIST = "/room/chat/label/list";
    //聊天界面
    String URL_ROOM_PAGE ="/room/chat/page";

    //每日签到奖励信息,signin
    String URL_STAR_DAILY_BONUS_INFO = "/lobby/daily_bonus_info";

    //每日签到领取
    String URL_STAR_DAILY_SIGN = "/lobby/get_daily_bonus";

    //商城
    String URL_GET_STORE_INFO = "/store/prod_info";

    //下单
    String URL_GET_STORE_ORDER = "/store/order";

    //订单付款
    String URL_GET_STORE_ORDER_PAY = "/store/pay";

    //黑名单请求
    String URL_BLACK_LIST = "/user/relation/black/list";

    //拉黑请求
    String URL_RELATION_BLOCK = "/user/relation/black";

    //取消拉黑
    String URL_RELATION_BLOCK_CANCEL = "/user/relation/black/cancel";
}
