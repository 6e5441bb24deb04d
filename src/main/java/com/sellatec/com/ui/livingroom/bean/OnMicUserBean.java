/*
 * Holds one mic seat's occupant: seat index, user id, nick, avatar, headwear id, mute flag and
 * volume. callType, isMakeMute and lv can be set but have no getters, so nothing reads them back
 * through this class.
 */
package com.sellatec.com.ui.livingroom.bean;

/**
 * A user on a mic seat of the legacy room, as the mic list reports it.
 */
public class OnMicUserBean {

    private int callType;
    private String head;
    private int isMakeMute;
    private int lv;
    /** 1 when the seat is muted. */
    private int mute;
    private String nick;
    /** The seat index. */
    private int position;
    /**
     * uid is a long, so ids beyond the int range are kept whole.
     */
    private long uid;
    private int headwearId;
    /**
     * volume has no range check; whatever value a caller sets is returned unchanged.
     */
    private int volume;

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsMakeMute(int isMakeMute) {
        this.isMakeMute = isMakeMute;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
