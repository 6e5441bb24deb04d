package com.sellatec.com.ui.mine.bean;

import java.util.List;

/**
 * Reply of the base config request: entries whose first one carries the newbie award switch.
 */
public class BaseConfigBean {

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
        private String enabled_newbie_award;
        private String value;

        public String getEnabled_newbie_award() {
            return enabled_newbie_award;
        }

        public String getValue() {
            return value;
        }
    }
}
