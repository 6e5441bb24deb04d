/*
 * Holds the reply for a list of users: errcode and errmsg report how the request went, and data
 * holds one DataBean per listed user. Both the page and each row implement Serializable, so either
 * can be put into an Intent or Bundle as a Serializable extra.
 */
package com.sellatec.com.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of friends, follows, fans or blocked users.
 */
public class FriendListBean implements Serializable {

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

    /**
     * One listed user as parsed from the reply. isFollow is the only field with a setter, so it is
     * the one value code can change on a parsed row without building a new one.
     */
    public static class DataBean implements Serializable {
        private long uid;
        private String nickname;
        private String head;
        private int headwearId;
        private long unique_id;
        private int uniqueProdId;
        private int uniqueIdType;
        private int anchorLv;
        private int anchorType;
        private long chatRoomId;
        private int sex;
        private int vip;
        /**
         * The vip level and vipExpired are stored independently, and nothing here clears vip when
         * vipExpired is true, so callers read both.
         */
        private boolean vipExpired;
        private boolean isFollow;

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public int getHeadwearId() {
            return headwearId;
        }

        public long getUnique_id() {
            return unique_id;
        }

        public int getUniqueProdId() {
            return uniqueProdId;
        }

        public int getUniqueIdType() {
            return uniqueIdType;
        }

        public int getAnchorLv() {
            return anchorLv;
        }

        public int getAnchorType() {
            return anchorType;
        }

        public long getChatRoomId() {
            return chatRoomId;
        }

        public int getSex() {
            return sex;
        }

        public int getVip() {
            return vip;
        }

        public boolean isVipExpired() {
            return vipExpired;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }
    }
}
