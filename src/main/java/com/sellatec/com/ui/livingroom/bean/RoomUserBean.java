/*
 * Holds one user's profile inside a room: identity, avatar, levels, VIP and decoration ids, and
 * follow state. Each accessor only reads or writes its own field. The photo and nickname start as
 * empty strings rather than null, while location starts null; numeric fields start at 0 and flags
 * at false.
 */
package com.sellatec.com.ui.livingroom.bean;

/**
 * 房间内用户数据
 */
public class RoomUserBean {
    /**
     * The user id is a long, so values beyond the int range fit here, unlike the int uid fields in
     * other beans of this package.
     */
    private long userId_;
    /**
     * Defaults to "" so a getter called before any set returns an empty string. A setter can still
     * store null, which replaces that default.
     */
    private String photo_ = "";
    private String location;
    /**
     * Several int fields share one declaration. isRobot_ is an int, not a boolean, so callers
     * compare it against a number.
     */
    private int gender,richLevel_,isRobot_,status_,starId_;
    private int vip_;
    private String nick_ = "";
    private boolean isFollowed_;
    private boolean vipExpired;//是否过期
    private int vipProdId;
    private int uniqueProdId;//当前佩戴的靓号id
    private int uniqueIdType;//靓号类型
    private int headwearId;//当前头像框id
    private int anchorType;//主播身份类型
    private int anchorLv;
    /**
     * unique_id is kept apart from uniqueProdId and uniqueIdType, and this class does nothing to
     * link the three.
     */
    private int unique_id;


    public int getAnchorLv() {
        return anchorLv;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public int getGender() {
        return gender;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public int getIsRobot_() {
        return isRobot_;
    }

    public String getLocation() {
        return location;
    }

    public String getNick_() {
        return nick_;
    }

    public String getPhoto_() {
        return photo_;
    }

    public int getRichLevel_() {
        return richLevel_;
    }

    public int getStarId_() {
        return starId_;
    }

    public int getStatus_() {
        return status_;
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

    public long getUserId_() {
        return userId_;
    }

    public int getVipProdId() {
        return vipProdId;
    }

    public int getVip_() {
        return vip_;
    }

    public boolean isFollowed_() {
        return isFollowed_;
    }

    public boolean isVipExpired() {
        return vipExpired;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    /**
     * The setter name drops the field's "is" prefix, while the getter keeps the field's full name.
     */
    public void setFollowed_(boolean followed_) {
        isFollowed_ = followed_;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public void setIsRobot_(int isRobot_) {
        this.isRobot_ = isRobot_;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNick_(String nick_) {
        this.nick_ = nick_;
    }

    public void setPhoto_(String photo_) {
        this.photo_ = photo_;
    }

    public void setRichLevel_(int richLevel_) {
        this.richLevel_ = richLevel_;
    }

    public void setStarId_(int starId_) {
        this.starId_ = starId_;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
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

    public void setUserId_(long userId_) {
        this.userId_ = userId_;
    }

    public void setVipExpired(boolean vipExpired) {
        this.vipExpired = vipExpired;
    }

    public void setVipProdId(int vipProdId) {
        this.vipProdId = vipProdId;
    }

    public void setVip_(int vip_) {
        this.vip_ = vip_;
    }
}
