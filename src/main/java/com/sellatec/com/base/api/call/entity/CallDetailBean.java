/*
 * Holds the payload of CallService.getCallDetail: a user's id, nickname, avatar URL and level, the
 * elapsed time, income, consumption, a star id and follow state. It implements Parcelable so the
 * whole detail can be passed between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order and types, because a Parcel carries no field names.
 */
package com.sellatec.com.base.api.call.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class CallDetailBean extends BaseParcelableBean {

    private long userId;
    private String nickName;
    private String headPicUrl;
    private int elapsedTime;
    /**
     * Income and consumption are longs and are parcelled with writeLong and readLong, so amounts
     * beyond the int range are kept intact.
     */
    private long income;
    private long consume;
    private int userLevel;
    private int starId;
    private boolean followed;

    public long getConsume() {
        return consume;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public long getIncome() {
        return income;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStarId() {
        return starId;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setConsume(long consume) {
        this.consume = consume;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nine values go out in a fixed sequence that the Parcel constructor mirrors one for one.
     * Swapping two writes, or changing a writeInt to writeLong without changing the matching read,
     * shifts every read that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        // writeString accepts null and readString gives null back for it, so a missing nickname or
        // avatar URL comes back as null rather than an empty string.
        dest.writeString(this.nickName);
        dest.writeString(this.headPicUrl);
        dest.writeInt(this.elapsedTime);
        dest.writeLong(this.income);
        dest.writeLong(this.consume);
        dest.writeInt(this.userLevel);
        dest.writeInt(this.starId);
        // followed is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
    }

    public CallDetailBean() {
    }

    protected CallDetailBean(Parcel in) {
        this.userId = in.readLong();
        this.nickName = in.readString();
        this.headPicUrl = in.readString();
        this.elapsedTime = in.readInt();
        this.income = in.readLong();
        this.consume = in.readLong();
        this.userLevel = in.readInt();
        this.starId = in.readInt();
        // Any non-zero byte reads back as true, so only 0 restores followed as false.
        this.followed = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by name to rebuild the bean from a Parcel. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<CallDetailBean> CREATOR = new Parcelable.Creator<CallDetailBean>() {
        @Override
        public CallDetailBean createFromParcel(Parcel source) {
            return new CallDetailBean(source);
        }

        @Override
        public CallDetailBean[] newArray(int size) {
            return new CallDetailBean[size];
        }
    };
}
