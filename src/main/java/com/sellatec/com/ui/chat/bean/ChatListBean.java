/*
 * Holds one chat-list entry as plain fields with getters and setters, filled from JSON and carried
 * between components as a Parcelable. Gson's @SerializedName maps the JSON keys avatar, nickname
 * and anchorLevel onto head, nick and anchor_lv. writeToParcel and the Parcel constructor move all
 * 41 fields in one fixed order, which differs from the declaration order, so the two must change
 * together. In this code, ChatRoomListAdapter reads the cover, userNickname, anchor_lv, hot, VIP
 * and country fields, and NewRecyclerViewAdapter reads head, nick, lv and the VIP fields.
 */
package com.sellatec.com.ui.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ChatListBean implements Parcelable {

    /**
     * Declared first but written to the parcel after viewers; only the write order matters for
     * parcelling.
     */
    private int anchor_type;
    private int call_price;
    private String city;
    private int gender;
    /**
     * JSON key avatar; NewRecyclerViewAdapter loads this as the row's head image.
     */
    @SerializedName("avatar")
    private String head;
    private int isidle;
    private int isonline;
    private int livestate;
    private int lv;
    /**
     * JSON key nickname; NewRecyclerViewAdapter shows this, while ChatRoomListAdapter shows
     * userNickname instead.
     */
    @SerializedName("nickname")
    private String nick;
    private String personal_status;
    private int roomid;
    private int starid;
    private String stream_url;
    private String tags;
    private String theme;
    private long uid;
    private int viewers;
    /**
     * Integer code that ChatRoomListAdapter boxes as the key into the shared cache that yields the
     * flag file name.
     */
    private int country_code;

    /**
     * ChatRoomListAdapter sets its live tag text only when this is 1 and the adapter was built
     * with isLive true.
     */
    private int room_type;

    private int headwearId;

    private int uniqueProdId;
    private int unique_id;
    private int uniqueIdType;
    private int vipProdId;
    /**
     * A value of 1 or more counts as VIP only while vipExpired is false; the value also picks the
     * badge image through ApplicationBase.getSideGoodsPic.
     */
    private int vip;
    private boolean vipExpired;

    /**
     * Card image for the room list, loaded center-cropped with rounded corners.
     */
    private String cover;

    private String labelImage;

    private String userAvatar;
    private String userNickname;
    /**
     * JSON key anchorLevel; drives both the hidden level view and the animated level badge in
     * ChatRoomListAdapter.
     */
    @SerializedName("anchorLevel")
    private int anchor_lv;
    /**
     * Kept as a long and shown unformatted through String.valueOf, so 120000 appears as 120000.
     */
    private long hot;
    private long id;
    private long userId;
    private String label;
    private int labelId;
    private String title;
    private String channelId;
    private String onlineUser;
    private int isBanner;

    public int getAnchor_lv() {
        return anchor_lv;
    }

    public int getAnchor_type() {
        return anchor_type;
    }

    public int getCall_price() {
        return call_price;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCity() {
        return city;
    }

    public int getCountry_code() {
        return country_code;
    }

    public String getCover() {
        return cover;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public long getHot() {
        return hot;
    }

    public long getId() {
        return id;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public int getIsidle() {
        return isidle;
    }

    public int getIsonline() {
        return isonline;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelImage() {
        return labelImage;
    }

    public int getLivestate() {
        return livestate;
    }

    public int getLv() {
        return lv;
    }

    public String getNick() {
        return nick;
    }

    public String getOnlineUser() {
        return onlineUser;
    }

    public String getPersonal_status() {
        return personal_status;
    }

    public int getRoom_type() {
        return room_type;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getStarid() {
        return starid;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getTags() {
        return tags;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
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

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getViewers() {
        return viewers;
    }

    public int getVip() {
        return vip;
    }

    public int getVipProdId() {
        return vipProdId;
    }

    /**
     * Both adapters check this with getVip; because it defaults to false, a bean with only vip set
     * counts as an active VIP.
     */
    public boolean isVipExpired() {
        return vipExpired;
    }

    /**
     * Setters store values as given, with no range checks, so a negative level or vip reaches the
     * adapters unchanged.
     */
    public void setAnchor_lv(int anchor_lv) {
        this.anchor_lv = anchor_lv;
    }

    public void setAnchor_type(int anchor_type) {
        this.anchor_type = anchor_type;
    }

    public void setCall_price(int call_price) {
        this.call_price = call_price;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsBanner(int isBanner) {
        this.isBanner = isBanner;
    }

    public void setIsidle(int isidle) {
        this.isidle = isidle;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelImage(String labelImage) {
        this.labelImage = labelImage;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineUser(String onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setPersonal_status(String personal_status) {
        this.personal_status = personal_status;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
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

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no names, so position alone decides which field gets which value when
     * the Parcel constructor reads this same sequence back.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.call_price);
        dest.writeString(this.city);
        dest.writeInt(this.gender);
        dest.writeString(this.head);
        dest.writeInt(this.isidle);
        dest.writeInt(this.isonline);
        dest.writeInt(this.livestate);
        dest.writeInt(this.lv);
        dest.writeString(this.nick);
        dest.writeString(this.personal_status);
        dest.writeInt(this.roomid);
        dest.writeInt(this.starid);
        dest.writeString(this.stream_url);
        dest.writeString(this.tags);
        dest.writeString(this.theme);
        dest.writeLong(this.uid);
        dest.writeInt(this.viewers);
        dest.writeInt(this.anchor_type);
        dest.writeInt(this.country_code);
        dest.writeInt(this.room_type);
        dest.writeInt(this.headwearId);
        dest.writeInt(this.anchor_lv);
        dest.writeInt(this.uniqueProdId);
        dest.writeInt(this.unique_id);
        dest.writeInt(this.uniqueIdType);
        dest.writeInt(this.vipProdId);
        dest.writeInt(this.vip);
        // The boolean goes out as a byte, 1 for true and 0 for false, and is read back as true for
        // any non-zero byte.
        dest.writeByte(vipExpired ? (byte) 1 : (byte) 0);
        dest.writeString(this.cover);
        dest.writeString(this.labelImage);
        dest.writeString(this.userAvatar);
        dest.writeString(this.userNickname);
        dest.writeLong(this.hot);
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.label);
        dest.writeInt(this.labelId);
        dest.writeString(this.title);
        dest.writeString(this.channelId);
        dest.writeString(this.onlineUser);
        dest.writeInt(this.isBanner);
    }

    /**
     * Leaves every number 0, every boolean false and every string null until JSON parsing or the
     * setters fill them.
     */
    public ChatListBean() {
    }

    /**
     * Must mirror writeToParcel call for call: an extra or missing read, or a read of the wrong
     * type, shifts every later field onto its neighbour's value.
     */
    protected ChatListBean(Parcel in) {
        this.call_price = in.readInt();
        this.city = in.readString();
        this.gender = in.readInt();
        this.head = in.readString();
        this.isidle = in.readInt();
        this.isonline = in.readInt();
        this.livestate = in.readInt();
        this.lv = in.readInt();
        this.nick = in.readString();
        this.personal_status = in.readString();
        this.roomid = in.readInt();
        this.starid = in.readInt();
        this.stream_url = in.readString();
        this.tags = in.readString();
        this.theme = in.readString();
        this.uid = in.readLong();
        this.viewers = in.readInt();
        this.anchor_type = in.readInt();
        this.country_code = in.readInt();
        this.room_type = in.readInt();
        this.headwearId = in.readInt();
        this.anchor_lv = in.readInt();
        this.uniqueProdId = in.readInt();
        this.unique_id = in.readInt();
        this.uniqueIdType = in.readInt();
        this.vipProdId = in.readInt();
        this.vip = in.readInt();
        this.vipExpired = in.readByte() != 0;
        this.cover = in.readString();
        this.labelImage = in.readString();
        this.userAvatar = in.readString();
        this.userNickname = in.readString();
        this.hot = in.readLong();
        this.id = in.readLong();
        this.userId = in.readLong();
        this.label = in.readString();
        this.labelId = in.readInt();
        this.title = in.readString();
        this.channelId = in.readString();
        this.onlineUser = in.readString();
        this.isBanner = in.readInt();
    }

    /**
     * Parcel uses this to rebuild beans through the protected constructor, and newArray supplies
     * typed arrays when arrays of beans are parcelled.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel source) {
            return new ChatListBean(source);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            return new ChatListBean[size];
        }
    };
}
