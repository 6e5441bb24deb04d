/*
 * Carries a search result: an error code, an error message and a list of user entries whose JSON
 * keys are mapped through Gson's SerializedName. The outer object moves through an Android Parcel,
 * with errcode, errmsg and the list written and read in one fixed order. Each list entry travels
 * inside that list by Java serialization, because DataBean is Serializable rather than Parcelable.
 * CREATOR calls the protected Parcel constructor to rebuild the object.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBean extends BaseParcelableBean {

    private int errcode;
    private String errmsg;
    /**
     * May be null until set; getData returns it as is, with no empty-list default.
     */
    private List<DataBean> data;


    public SearchBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        // writeList writes the size and then each element through writeValue, which stores a
        // Serializable DataBean as serialized bytes; a null list is written as size -1.
        dest.writeList(this.data);
    }

    protected SearchBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        // A new list is created first because readList adds into the list it is given; when a null
        // list was written, nothing is added and data ends up empty rather than null.
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    /**
     * One user entry in the result; as a Serializable class its fields are copied by Java
     * serialization when the outer bean is parcelled, so a field added here is carried without
     * changing writeToParcel.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields without SerializedName are matched to JSON keys by their own names under Gson's
         * default naming, so renaming one changes which key fills it.
         */
        private String nickname;
        private int isonline;
        private int livestate;
        private String stream_url;
        private long chatRoomId;
        private int roomId;
        private int unique_id;
        private int vip;
        private int vipProdId;
        private int headwearId;
        private int anchorType;
        private int uniqueProdId;
        private int uniqueIdType;
        private int isidle;
        /**
         * Gson fills this from a key named isFollow; its accessors are isFollow and setFollow.
         */
        private boolean isFollow;
        private boolean vipExpired;

        /**
         * haed has no SerializedName and is separate from head, which is filled from the avatar
         * key; the two are read and set independently.
         */
        private String haed;
        /**
         * The JSON key id fills uid, stored as a long so identifiers past the int range still fit.
         */
        @SerializedName("id")
        private long uid;
        @SerializedName("avatar")
        private String head;
        /**
         * The JSON key gender fills sex as an int; anchorLevel below fills anchor_lv the same way.
         */
        @SerializedName("gender")
        private int sex;
        @SerializedName("anchorLevel")
        private int anchor_lv;


        public int getAnchorType() {
            return anchorType;
        }

        public int getAnchor_lv() {
            return anchor_lv;
        }

        public long getChatRoomId() {
            return chatRoomId;
        }

        public String getHaed() {
            return haed;
        }

        public String getHead() {
            return head;
        }

        public int getHeadwearId() {
            return headwearId;
        }

        public int getIsidle() {
            return isidle;
        }

        public int getIsonline() {
            return isonline;
        }

        public int getLivestate() {
            return livestate;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getSex() {
            return sex;
        }

        public String getStream_url() {
            return stream_url;
        }

        public long getUid() {
            return uid;
        }

        public int getUniqueIdType() {
            return uniqueIdType;
        }

        public int getUniqueProdId() {
            return uniqueProdId;
        }

        public int getUnique_id() {
            return unique_id;
        }

        public int getVip() {
            return vip;
        }

        public int getVipProdId() {
            return vipProdId;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public boolean isVipExpired() {
            return vipExpired;
        }

        public void setAnchorType(int anchorType) {
            this.anchorType = anchorType;
        }

        public void setAnchor_lv(int anchor_lv) {
            this.anchor_lv = anchor_lv;
        }

        public void setChatRoomId(long chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public void setHaed(String haed) {
            this.haed = haed;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setHeadwearId(int headwearId) {
            this.headwearId = headwearId;
        }

        public void setIsidle(int isidle) {
            this.isidle = isidle;
        }

        public void setIsonline(int isonline) {
            this.isonline = isonline;
        }

        public void setLivestate(int livestate) {
            this.livestate = livestate;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStream_url(String stream_url) {
            this.stream_url = stream_url;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUniqueIdType(int uniqueIdType) {
            this.uniqueIdType = uniqueIdType;
        }

        public void setUniqueProdId(int uniqueProdId) {
            this.uniqueProdId = uniqueProdId;
        }

        public void setUnique_id(int unique_id) {
            this.unique_id = unique_id;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setVipExpired(boolean vipExpired) {
            this.vipExpired = vipExpired;
        }

        public void setVipProdId(int vipProdId) {
            this.vipProdId = vipProdId;
        }
    }
}
