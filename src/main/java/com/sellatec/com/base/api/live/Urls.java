/*
 * Path constants for LivingService; values beginning with a slash resolve from the host root, and
 * the one without resolves under the base URL path.
 */
package com.sellatec.com.base.api.live;

public interface Urls {
    String URL_ROOM_RANKING = "lobby/live";
    String URL_ROOM_DETAIL = "/room/chat/detail/{id}";
    String URL_CALL_RECORD = "/lobby/call_record";//请求通话记录接口
    String URL_REPORT = "/lobby/profile";
    //请求审核状态/主播请求审核
    String URL_GET_AUDIT_STATE = "/lobby/com";
    String URL_ANCHOR_COMMIT_AUDIT = "/lobby/com";
    String URL_GOODS_RECORD="/store/record";//礼物记录
    String URL_REPORT_CONFIG = "/lobby/config";

}
