/*
 * Holds the relative paths that CallService uses in its annotations. Interface fields are
 * implicitly static final constants, which Retrofit annotations require.
 */
package com.sellatec.com.base.api.call;

/**
 * The interface is package-private, so only types in this package can refer to these paths.
 */
interface Urls {

    /**
     * 主动呼出
     */
    String URL_CALL = "/lobby/call";

    /**
     * 校验是否有通话
     */
    String URL_CHECK_CALL = "/lobby/check_call";

    /**
     * 转发消息
     */
    String URL_DELIVER_MSG = "/lobby/call_deliver_msg";

    /**
     * 心跳包
     */
    String URL_HEARTBEAT = "/lobby/call_heartbeat";

    /**
     * 获取通话双方的用户信息
     */
    String URL_GET_USER_BASE_INFO = "/lobby/profile";

    /**
     * 通知服务器来电没人接听
     */
    String URL_NO_ANSWER = "/lobby/no_answer";

    /**
     * 获取通话详情
     */
    String URL_GET_CALL_DETAIL = "/lobby/call_detail";

    /**
     * 获取 token
     */
    String URL_GET_VIDEO_TOKEN = "/lobby/get_video_token";

}
