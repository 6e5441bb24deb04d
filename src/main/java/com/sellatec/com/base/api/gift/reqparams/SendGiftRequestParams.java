/*
 * Request parameters for sending a gift. They add the gift id and count, call id, chat message
 * uuid, receiver and gift action fields to RequestParams. Every field is optional and set through
 * its setter. The object round-trips through a Parcel in a fixed field order.
 */
package com.sellatec.com.base.api.gift.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * 赠送礼物请求体
 */
public class SendGiftRequestParams extends RequestParams {

    /**
     * Boxed types let a field stay unset as null instead of defaulting to 0.
     */
    private Integer giftNumbers;
    private Integer giftId;
    private Integer callId;
    private String chatMsgUuid;
    private Long receiverUserId;
    private Long giftActionId;
    private Integer giftActionType;

    public Integer getCallId() {
        return callId;
    }

    public String getChatMsgUuid() {
        return chatMsgUuid;
    }

    public Long getGiftActionId() {
        return giftActionId;
    }

    public Integer getGiftActionType() {
        return giftActionType;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public Integer getGiftNumbers() {
        return giftNumbers;
    }

    public Long getReceiverUserId() {
        return receiverUserId;
    }

    public void setCallId(Integer callId) {
        this.callId = callId;
    }

    public void setChatMsgUuid(String chatMsgUuid) {
        this.chatMsgUuid = chatMsgUuid;
    }

    public void setGiftActionId(Long giftActionId) {
        this.giftActionId = giftActionId;
    }

    public void setGiftActionType(Integer giftActionType) {
        this.giftActionType = giftActionType;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public void setGiftNumbers(Integer giftNumbers) {
        this.giftNumbers = giftNumbers;
    }

    public void setReceiverUserId(Long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    /**
     * Leaves every field null; callers fill in only the values a given send needs.
     */
    public SendGiftRequestParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before each value, so null survives the round trip. For
        // example, with only giftId = 5 set, the reader gets back null for giftNumbers and 5 for
        // giftId.
        dest.writeValue(this.giftNumbers);
        dest.writeValue(this.giftId);
        dest.writeValue(this.callId);
        // writeString also accepts null, and readString returns it unchanged.
        dest.writeString(this.chatMsgUuid);
        dest.writeValue(this.receiverUserId);
        dest.writeValue(this.giftActionId);
        dest.writeValue(this.giftActionType);
    }

    protected SendGiftRequestParams(Parcel in) {
        super(in);
        // Reads must follow the write order exactly. Each cast holds only because that slot was
        // written from a field of the same boxed type.
        this.giftNumbers = (Integer) in.readValue(Integer.class.getClassLoader());
        this.giftId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.chatMsgUuid = in.readString();
        this.receiverUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.giftActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.giftActionType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SendGiftRequestParams> CREATOR = new Parcelable.Creator<SendGiftRequestParams>() {
        @Override
        public SendGiftRequestParams createFromParcel(Parcel in) {
            return new SendGiftRequestParams(in);
        }

        @Override
        public SendGiftRequestParams[] newArray(int size) {
            return new SendGiftRequestParams[size];
        }
    };
}
