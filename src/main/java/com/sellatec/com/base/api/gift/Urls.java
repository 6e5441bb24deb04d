/*
 * Path constants visible only inside the gift package, where GiftService's annotations read them.
 */
package com.sellatec.com.base.api.gift;

interface Urls {
    //获取礼物列表
    String URL_GIFT_LIST = "/v2/gift/list.do";
    //获取用户金币
    String URL_USER_BALANCE = "/user/account/user/balance";
    //送礼物
    String URL_GIFT_SEND = "/v2/gift/send.do";
    //给人礼物
    String URL_GIFT_GIVE = "/gift/give";
}
