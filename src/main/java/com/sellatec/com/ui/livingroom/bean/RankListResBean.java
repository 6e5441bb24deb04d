/*
 * Carries a ranking-list response made of an error code, an error message and a list of per-user
 * entries. The outer object is Parcelable: it writes its three fields in a fixed order, and its
 * Parcel constructor reads them back in that order. Each entry is a plain Serializable object, so
 * the list items travel inside the Parcel as serialized objects rather than through their own
 * Parcel code. Setters and getters only store and return fields, with no checks.
 */
package com.sellatec.com.ui.livingroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜返回值数据
 */
public class RankListResBean extends BaseParcelableBean {

    /**
     * The error code and message are carried along with the data, and nothing in this class
     * inspects them.
     */
    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    /**
     * Only delegates to Object.clone and keeps protected visibility, so it is reachable only from
     * this package and from subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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
     * One ranked user row. Every field is a primitive or a String, which Java serialization
     * handles directly, so changing a field to a type that is not Serializable would break writing
     * the outer Parcel.
     */
    public static class DataBean implements Serializable {

        /**
         * uid and total are long, unlike the int ids around them, so values above 2147483647 fit
         * here without overflow.
         */
        private long uid;
        private String nickname;
        private int sex;
        private String head;
        private long total;
        private int lv;
        private int starid;
        private int uniqueIdType;
        private int uniqueProdId;
        private int vipProdId;
        private int headwearId;
        private int anchorType;
        private int anchor_lv;
        private int unique_id;
        private boolean vipExpired;
        private int vip;
        /**
         * The getter for this flag is isIsfollow(), a name formed by adding the "is" prefix to a
         * field name that already starts with "is".
         */
        private boolean isfollow;

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public void setUniqueIdType(int uniqueIdType) {
            this.uniqueIdType = uniqueIdType;
        }

        public void setUniqueProdId(int uniqueProdId) {
            this.uniqueProdId = uniqueProdId;
        }

        public void setVipProdId(int vipProdId) {
            this.vipProdId = vipProdId;
        }

        public void setHeadwearId(int headwearId) {
            this.headwearId = headwearId;
        }

        public void setAnchorType(int anchorType) {
            this.anchorType = anchorType;
        }

        public void setAnchor_lv(int anchor_lv) {
            this.anchor_lv = anchor_lv;
        }

        public void setUnique_id(int unique_id) {
            this.unique_id = unique_id;
        }

        public void setVipExpired(boolean vipExpired) {
            this.vipExpired = vipExpired;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }

        public long getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getHead() {
            return head;
        }

        public long getTotal() {
            return total;
        }

        public int getLv() {
            return lv;
        }

        public int getStarid() {
            return starid;
        }

        public int getUniqueIdType() {
            return uniqueIdType;
        }

        public int getUniqueProdId() {
            return uniqueProdId;
        }

        public int getVipProdId() {
            return vipProdId;
        }

        public int getHeadwearId() {
            return headwearId;
        }

        public int getAnchorType() {
            return anchorType;
        }

        public int getAnchor_lv() {
            return anchor_lv;
        }

        public int getUnique_id() {
            return unique_id;
        }

        public boolean isVipExpired() {
            return vipExpired;
        }

        public int getVip() {
            return vip;
        }

        public boolean isIsfollow() {
            return isfollow;
        }
    }

    public RankListResBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is errcode, errmsg, data. The Parcel constructor must read in exactly this order,
        // since a Parcel carries no field names.
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        // writeList writes the list size followed by each item, and DataBean items go through Java
        // serialization because DataBean is Serializable.
        dest.writeList(this.data);
    }

    protected RankListResBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        // A fresh ArrayList is created first because readList appends into an existing list rather
        // than returning a new one.
        this.data = new ArrayList<DataBean>();
        // DataBean's class loader is passed so that the serialized entries can be resolved to
        // DataBean when they are read back.
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RankListResBean> CREATOR = new Parcelable.Creator<RankListResBean>() {
        @Override
        public RankListResBean createFromParcel(Parcel source) {
            return new RankListResBean(source);
        }

        @Override
        public RankListResBean[] newArray(int size) {
            return new RankListResBean[size];
        }
    };
}
