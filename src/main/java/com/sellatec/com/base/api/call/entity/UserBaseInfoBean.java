/*
 * Has no setters, so within this class the fields get values only from the Parcel constructor. An
 * instance built with the empty constructor keeps 0, null and false. CREATOR is the static factory
 * Android looks up to rebuild the object from a Parcel, and it calls that constructor.
 */
package com.sellatec.com.base.api.call.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

/**
 * The other party of a call, as shown on the call screens. It travels between them as a
 * Parcelable extra under "key_call_user"; writeToParcel and the Parcel constructor keep one order.
 */
public class UserBaseInfoBean extends BaseParcelableBean {
    private int uid;
    private String nick;
    private String head;
    private int headwearId;
    private int vip;
    private int anchor_lv;
    private int anchorType;
    private boolean isfollow;

    public int getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public int getVip() {
        return vip;
    }

    public int getAnchor_lv() {
        return anchor_lv;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.nick);
        dest.writeString(this.head);
        dest.writeInt(this.headwearId);
        dest.writeInt(this.vip);
        dest.writeInt(this.anchor_lv);
        dest.writeInt(this.anchorType);
        // isfollow is written as a byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isfollow ? (byte) 1 : (byte) 0);
    }

    public UserBaseInfoBean() {
    }

    /**
     * A new field needs a write in writeToParcel and a read here at the same position. Otherwise
     * every later value is read from the wrong slot, for example a String read where an int was
     * written.
     */
    protected UserBaseInfoBean(Parcel in) {
        this.uid = in.readInt();
        this.nick = in.readString();
        this.head = in.readString();
        this.headwearId = in.readInt();
        this.vip = in.readInt();
        this.anchor_lv = in.readInt();
        this.anchorType = in.readInt();
        this.isfollow = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserBaseInfoBean> CREATOR = new Parcelable.Creator<UserBaseInfoBean>() {
        @Override
        public UserBaseInfoBean createFromParcel(Parcel source) {
            return new UserBaseInfoBean(source);
        }

        @Override
        public UserBaseInfoBean[] newArray(int size) {
            return new UserBaseInfoBean[size];
        }
    };
}
