/*
 * Extends DataBean with what one gift notice shows: sender name, avatar and id, recipient name,
 * anchor level and type, count, VIP type and headwear id. createGiftModel copies a DataBean by
 * serialising it to JSON and parsing that JSON as a GiftModel, so only properties the JSON carries
 * are filled in; the others keep their defaults until set. GiftLayout matches models by getId and
 * getFromUserId and adds their counts together.
 */
package com.sellatec.com.ui.gift;

import androidx.annotation.NonNull;

import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.tools.tool.ToolJson;

public class GiftModel extends DataBean {
    private String fromName;
    private String toName;
    private String fromHeadPic;
    private int anchorLv; //主播等级
    private int anchorType;
    private int fromUserId;

    private int count; //赠送数量

    private int userVip; //vip会员类型

    private int headwearId; //礼物飘屏时显示的头部装饰品id


    /**
     * Makes a new object rather than a cast; changes to the result do not reach the source bean.
     */
    public static GiftModel createGiftModel(@NonNull DataBean source) {
        return ToolJson.json2Object(ToolJson.object2Json(source), GiftModel.class);
    }

    public int getAnchorLv() {
        return anchorLv;
    }

    public int getAnchorType() {
        return anchorType;
    }

    /**
     * Reads this class's own count field, which GiftLayout sums when it merges repeated gifts.
     */
    @Override
    public int getCount() {
        return count;
    }

    public String getFromHeadPic() {
        return fromHeadPic;
    }

    public String getFromName() {
        return fromName;
    }

    public int getFromUserId() {
        return fromUserId;
    }


    public int getHeadwearId() {
        return headwearId;
    }

    public String getToName() {
        return toName;
    }

    public int getUserVip() {
        return userVip;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    /**
     * Writes this class's count field; GiftLayout calls it to change queued and displayed models
     * in place.
     */
    @Override
    public void setCount(int count) {
        this.count = count;
    }

    public void setFromHeadPic(String fromHeadPic) {
        this.fromHeadPic = fromHeadPic;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }
}
