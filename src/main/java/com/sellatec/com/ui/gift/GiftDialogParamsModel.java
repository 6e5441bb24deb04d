/*
 * Holds the inputs for sending one gift (count, call and receiver ids, action id and type,
 * recipient name, a gift list and one selected gift) and flattens them into an Android Parcel and
 * rebuilds them from one. writeToParcel and the Parcel constructor form a fixed wire order that
 * both must follow, and CREATOR gives the Parcelable framework its way back to that constructor.
 * PresenterGift passes a filled instance to ImManager.sendGift.
 */
package com.sellatec.com.ui.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;
import com.sellatec.com.base.api.gift.entity.DataBean;

import java.util.List;

public class GiftDialogParamsModel extends BaseParcelableBean {

    /**
     * Kept as a String rather than a number, and written and read with writeString/readString.
     */
    private String giftCount;
    private long callId;
    private List<DataBean> data;
    private long receiverUserId;
    private long giftActionId;
    private int giftActionType;
    private String toName;
    private DataBean giftBean;

    public GiftDialogParamsModel() {
    }

    public long getCallId() {
        return callId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public long getGiftActionId() {
        return giftActionId;
    }

    public int getGiftActionType() {
        return giftActionType;
    }

    public DataBean getGiftBean() {
        return giftBean;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public String getToName() {
        return toName;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setGiftActionId(long giftActionId) {
        this.giftActionId = giftActionId;
    }

    public void setGiftActionType(int giftActionType) {
        this.giftActionType = giftActionType;
    }

    public void setGiftBean(DataBean giftBean) {
        this.giftBean = giftBean;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.giftCount);
        dest.writeLong(this.callId);
        // writeTypedList records a null list as a marker, which createTypedArrayList turns back
        // into null rather than an empty list.
        dest.writeTypedList(this.data);
        dest.writeLong(this.receiverUserId);
        dest.writeLong(this.giftActionId);
        dest.writeInt(this.giftActionType);
        dest.writeString(this.toName);
        // writeParcelable stores giftBean's class name with its data, so reading it back needs a
        // class loader that can find DataBean.
        dest.writeParcelable(this.giftBean, flags);
    }

    /**
     * Used by CREATOR to rebuild an instance; it must read the fields in the same order
     * writeToParcel wrote them.
     */
    protected GiftDialogParamsModel(Parcel in) {
        this.giftCount = in.readString();
        this.callId = in.readLong();
        // Rebuilds each list element through DataBean.CREATOR, matching the writeTypedList call.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
        this.receiverUserId = in.readLong();
        this.giftActionId = in.readLong();
        this.giftActionType = in.readInt();
        this.toName = in.readString();
        this.giftBean = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GiftDialogParamsModel> CREATOR = new Parcelable.Creator<GiftDialogParamsModel>() {
        @Override
        public GiftDialogParamsModel createFromParcel(Parcel source) {
            return new GiftDialogParamsModel(source);
        }

        @Override
        public GiftDialogParamsModel[] newArray(int size) {
            return new GiftDialogParamsModel[size];
        }
    };
}
