/*
 * Holds one call record and carries it across a Parcel. The record has callee and caller ids, a
 * call id, status and type, and display fields such as head, nick, levels, follow, idle and online
 * state, plus open and over times. writeToParcel writes the fifteen fields in a fixed order, and
 * the protected Parcel constructor reads them back in that same order. CREATOR builds copies
 * through that constructor. No field is checked, and a null string is written and read back as
 * null.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class CallRecordBean extends BaseParcelableBean{

    private int calleeuserid;
    private int calleruserid;
    private int callid;
    private int callstatus;
    private int calltype;
    private String head;
    /**
     * This is the only boolean field, and it crosses the Parcel as a single byte.
     */
    private boolean isfollow;
    /**
     * isidle and isonline are ints, not booleans, and are copied as ints, so callers compare their
     * values themselves.
     */
    private int isidle;
    private int isonline;
    private int lv;
    private String nick;
    private String opentime;
    private int starid;
    private String overtime;
    private int anchor_lv;

    public int getAnchor_lv() {
        return anchor_lv;
    }

    public int getCalleeuserid() {
        return calleeuserid;
    }

    public int getCalleruserid() {
        return calleruserid;
    }

    public int getCallid() {
        return callid;
    }

    public int getCallstatus() {
        return callstatus;
    }

    public int getCalltype() {
        return calltype;
    }

    public String getHead() {
        return head;
    }

    public int getIsidle() {
        return isidle;
    }

    public int getIsonline() {
        return isonline;
    }

    public int getLv() {
        return lv;
    }

    public String getNick() {
        return nick;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getOvertime() {
        return overtime;
    }

    public int getStarid() {
        return starid;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public void setAnchor_lv(int anchor_lv) {
        this.anchor_lv = anchor_lv;
    }

    public void setCalleeuserid(int calleeuserid) {
        this.calleeuserid = calleeuserid;
    }

    public void setCalleruserid(int calleruserid) {
        this.calleruserid = calleruserid;
    }

    public void setCallid(int callid) {
        this.callid = callid;
    }

    public void setCallstatus(int callstatus) {
        this.callstatus = callstatus;
    }

    public void setCalltype(int calltype) {
        this.calltype = calltype;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public void setIsidle(int isidle) {
        this.isidle = isidle;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }
    public CallRecordBean() {
    }

    /**
     * Writes the fields in declaration order. A new field must be added at the same position here
     * and in the Parcel constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.calleeuserid);
        dest.writeInt(this.calleruserid);
        dest.writeInt(this.callid);
        dest.writeInt(this.callstatus);
        dest.writeInt(this.calltype);
        dest.writeString(this.head);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.isfollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isidle);
        dest.writeInt(this.isonline);
        dest.writeInt(this.lv);
        dest.writeString(this.nick);
        dest.writeString(this.opentime);
        dest.writeInt(this.starid);
        dest.writeString(this.overtime);
        dest.writeInt(this.anchor_lv);
    }

    protected CallRecordBean(Parcel in) {
        this.calleeuserid = in.readInt();
        this.calleruserid = in.readInt();
        this.callid = in.readInt();
        this.callstatus = in.readInt();
        this.calltype = in.readInt();
        this.head = in.readString();
        // Any nonzero byte reads back as true.
        this.isfollow = in.readByte() != 0;
        this.isidle = in.readInt();
        this.isonline = in.readInt();
        this.lv = in.readInt();
        this.nick = in.readString();
        this.opentime = in.readString();
        this.starid = in.readInt();
        this.overtime = in.readString();
        this.anchor_lv = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static final field named CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<CallRecordBean> CREATOR = new Parcelable.Creator<CallRecordBean>() {
        @Override
        public CallRecordBean createFromParcel(Parcel source) {
            return new CallRecordBean(source);
        }

        @Override
        public CallRecordBean[] newArray(int size) {
            return new CallRecordBean[size];
        }
    };
}
