/*
 * Parcelable carrier for one in-call chat entry: the sender's uid, nickname and head image URL,
 * plus a nested MessageModel. It is filled through the no-argument constructor and setters,
 * flattened by writeToParcel, and rebuilt by CREATOR through the protected Parcel constructor.
 */
package com.sellatec.com.ui.call.incall;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class ChatMessageModel extends BaseParcelableBean {

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel, for example when the
     * model crosses a Bundle or Intent.
     */
    public static final Parcelable.Creator<ChatMessageModel> CREATOR = new Parcelable.Creator<ChatMessageModel>() {
        @Override
        public ChatMessageModel createFromParcel(Parcel in) {
            return new ChatMessageModel(in);
        }

        @Override
        public ChatMessageModel[] newArray(int size) {
            return new ChatMessageModel[size];
        }
    };

    private int uid;
    private String nickName;
    private MessageModel messageModel;
    private String headUrl;

    public ChatMessageModel() {

    }

    public String getHeadUrl() {
        return headUrl;
    }

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUid() {
        return uid;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }


    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: the Parcel constructor must read uid, nickName,
        // messageModel and headUrl in this same order, or each later field is read from the wrong
        // position.
        dest.writeInt(uid);
        dest.writeString(nickName);
        dest.writeParcelable(messageModel, flags);
        dest.writeString(headUrl);
    }

    protected ChatMessageModel(Parcel in) {
        uid = in.readInt();
        nickName = in.readString();
        // The nested model is read with MessageModel's class loader so its CREATOR can be found.
        messageModel = in.readParcelable(MessageModel.class.getClassLoader());
        headUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
