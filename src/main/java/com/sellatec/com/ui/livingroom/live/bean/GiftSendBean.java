/*
 * Holds one gift event for display: gift id, type, count, name and image, sender and target names
 * and ids, the prize drawn and its amount, a room id, an all-room flag and text. The stay time is
 * exposed through RewardsLayout.GiftStay, so the banner layout reads and writes it through that
 * interface without depending on this class.
 */
package com.sellatec.com.ui.livingroom.live.bean;

import com.sellatec.com.ui.livingroom.live.view.RewardsLayout;

import java.util.List;

/**
 * A gift shown in the room's gift banners. The gift id, sender and target tell whether a new gift
 * continues the combo of one on screen; theGiftStay is how long, in ms, a banner stays. Cloned so
 * each banner keeps its own copy.
 */
public class GiftSendBean implements Cloneable, RewardsLayout.GiftStay {

    private int theGiftId;
    private int type;
    private long theGiftStay;
    private long theUserId;
    /**
     * Boxed Long with no setter, so it can be null when no target is present. A caller must check
     * for null before unboxing, or unboxing null into a long throws.
     */
    private Long targetUserId;
    private int theGiftCount;
    private String giftImg;
    private String giftName;
    private String userAvatar;
    private String userName;
    private String targetUserName;
    private List<UserEntityBean> anchorInfos;
    private GiftPrizeEntity giftPrize;
    /**
     * Kept beside giftPrize as a plain number, so the amount can be read without touching the
     * prize object.
     */
    private long prizeAmount;
    private boolean allMessage;
    private long roomId;
    /** JSON of a TextBean. */
    private String text;

    public int getTheGiftId() {
        return theGiftId;
    }

    public void setTheGiftId(int theGiftId) {
        this.theGiftId = theGiftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The GiftStay interface methods let RewardsLayout set and read the stay time on any gift
     * type.
     */
    @Override
    public long getTheGiftStay() {
        return theGiftStay;
    }

    @Override
    public void setTheGiftStay(long theGiftStay) {
        this.theGiftStay = theGiftStay;
    }

    public long getTheUserId() {
        return theUserId;
    }

    public void setTheUserId(long theUserId) {
        this.theUserId = theUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public List<UserEntityBean> getAnchorInfos() {
        return anchorInfos;
    }

    public void setAnchorInfos(List<UserEntityBean> anchorInfos) {
        this.anchorInfos = anchorInfos;
    }

    public GiftPrizeEntity getGiftPrize() {
        return giftPrize;
    }

    public void setGiftPrize(GiftPrizeEntity giftPrize) {
        this.giftPrize = giftPrize;
    }

    public long getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(long prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public boolean isAllMessage() {
        return allMessage;
    }

    public void setAllMessage(boolean allMessage) {
        this.allMessage = allMessage;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * super.clone copies every field as it stands. Primitives and strings become independent per
     * copy, but anchorInfos and giftPrize refer to the same objects in both copies, so a change
     * inside them shows in every clone. Implementing Cloneable is what keeps Object.clone from
     * throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
