/*
 * Holds one post record as plain fields with getters and setters, and lets Android pass it between
 * components as a Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the platform calls to
 * rebuild single instances or arrays. Nothing is validated, so any field can stay at its default
 * of 0 or null.
 */
package com.sellatec.com.ui.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotPostBean implements Parcelable{
    private int id, high, lv, likes, rewards, share, star_id, ts, viewers;
    /**
     * uid is the only long field, so it alone uses writeLong and readLong; changing its type on
     * just one side would shift every value read after it.
     */
    private long uid;
    /**
     * Each of these strings may be null, because Parcel.writeString and readString carry null
     * through as null.
     */
    private String title, nick, tm, url, cover_url_1, cover_url_2, cover_url_3, head;

    public String getCover_url_1() {
        return cover_url_1;
    }

    public String getCover_url_2() {
        return cover_url_2;
    }

    public String getCover_url_3() {
        return cover_url_3;
    }

    public String getHead() {
        return head;
    }

    public int getHigh() {
        return high;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public int getLv() {
        return lv;
    }

    public String getNick() {
        return nick;
    }

    public int getRewards() {
        return rewards;
    }

    public int getShare() {
        return share;
    }

    public int getStar_id() {
        return star_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTm() {
        return tm;
    }

    public int getTs() {
        return ts;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public int getViewers() {
        return viewers;
    }

    public void setCover_url_1(String cover_url_1) {
        this.cover_url_1 = cover_url_1;
    }

    public void setCover_url_2(String cover_url_2) {
        this.cover_url_2 = cover_url_2;
    }

    public void setCover_url_3(String cover_url_3) {
        this.cover_url_3 = cover_url_3;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setStar_id(int star_id) {
        this.star_id = star_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.high);
        dest.writeLong(this.uid);
        dest.writeString(this.nick);
        dest.writeInt(this.lv);
        dest.writeString(this.tm);
        dest.writeInt(this.likes);
        dest.writeInt(this.rewards);
        dest.writeInt(this.share);
        dest.writeString(this.url);
        dest.writeString(this.cover_url_1);
        dest.writeString(this.cover_url_2);
        dest.writeString(this.cover_url_3);
        dest.writeInt(this.star_id);
        dest.writeString(this.head);
        dest.writeInt(this.ts);
        dest.writeInt(this.viewers);
    }

    public HotPostBean() {
    }

    /**
     * Values are matched only by position, so reading out of writeToParcel order would assign
     * wrong data to that field and to every field after it.
     */
    protected HotPostBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.high = in.readInt();
        this.uid = in.readLong();
        this.nick = in.readString();
        this.lv = in.readInt();
        this.tm = in.readString();
        this.likes = in.readInt();
        this.rewards = in.readInt();
        this.share = in.readInt();
        this.url = in.readString();
        this.cover_url_1 = in.readString();
        this.cover_url_2 = in.readString();
        this.cover_url_3 = in.readString();
        this.star_id = in.readInt();
        this.head = in.readString();
        this.ts = in.readInt();
        this.viewers = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to unparcel the type. createFromParcel defers to the
     * protected constructor, and newArray only allocates an array of the requested size with null
     * slots.
     */
    public static final Creator<HotPostBean> CREATOR = new Creator<HotPostBean>() {
        @Override
        public HotPostBean createFromParcel(Parcel source) {
            return new HotPostBean(source);
        }

        @Override
        public HotPostBean[] newArray(int size) {
            return new HotPostBean[size];
        }
    };
}
