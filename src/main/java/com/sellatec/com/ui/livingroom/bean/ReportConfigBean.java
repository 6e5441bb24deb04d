package com.sellatec.com.ui.livingroom.bean;

import java.util.List;

/**
 * Reply of the report config: the report reasons. Its entries also serve as the rows of the room
 * action menus, each a type id and the name shown.
 */
public class ReportConfigBean {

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
        private int typeid;
        private String typename;

        public DataBean() {
        }

        public DataBean(int typeid, String typename) {
            this.typeid = typeid;
            this.typename = typename;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
