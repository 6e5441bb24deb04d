package com.sellatec.com.ui.mine.bean;

import java.util.List;

/**
 * Reply of the pay record list: one entry per recharge.
 */
public class BillListBean {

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
        private String addtime;
        /** 0 is paid, any other value failed. */
        private int result;
        /** In hundredths. */
        private int money;

        public String getAddtime() {
            return addtime;
        }

        public int getResult() {
            return result;
        }

        public int getMoney() {
            return money;
        }
    }
}
