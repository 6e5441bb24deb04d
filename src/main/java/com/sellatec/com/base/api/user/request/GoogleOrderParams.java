package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * 谷歌支付订单信息
 */

public class GoogleOrderParams extends RequestParams {

    /**
     * platform : google
     * prodname : vip_100gold
     * way : 1
     */

    String platform;
    /**
     * These fields have no access modifier, so code in the same package can bypass the setters.
     */
    String prodname;
    /**
     * way stays 0 until set, because it is a primitive int.
     */
    int way;
    /**
     * Sent only with the receipt: the purchase Play Billing completed for the order.
     */
    String purchaseToken;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
