package com.sellatec.com.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a store order: the order to pay, its price and whether a discount applies.
 */
public class RiderOrderBean {

    @SerializedName("code")
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private int price;
        private boolean has_discount;

        public int getOrder_id() {
            return order_id;
        }

        public int getPrice() {
            return price;
        }

        public boolean isHas_discount() {
            return has_discount;
        }
    }
}
