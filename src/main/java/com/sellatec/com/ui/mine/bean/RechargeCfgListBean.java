/*
 * Holds the recharge configuration reply: errcode and errmsg, then one DataBean per product on
 * offer with its name, its price and the diamonds it grants.
 */
package com.sellatec.com.ui.mine.bean;

import java.util.List;

/**
 * Reply of the recharge config: the products a user can buy.
 */
public class RechargeCfgListBean {

    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String prodname;
        /** Price in hundredths. */
        private int amount;
        /**
         * diamonds is separate from amount; under the hundredths rule an amount of 600 shows as
         * 6.00.
         */
        private int diamonds;

        public String getProdname() {
            return prodname;
        }

        public int getAmount() {
            return amount;
        }

        public int getDiamonds() {
            return diamonds;
        }
    }
}
