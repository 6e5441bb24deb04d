package com.sellatec.com.ui.chat.bean;

import java.util.List;

/**
 * Reply of the banner list. A banner of category 0 opens its url in the browser, one of category
 * 1 opens its room.
 */
public class BannerListBean {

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
        private String img;
        private String title;
        private String url;
        private int category;
        private int roomid;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getCategory() {
            return category;
        }

        public int getRoomid() {
            return roomid;
        }
    }
}
