/*
 * Holds the payload returned by CallService.call and deliverMsg: a first-or-repeat flag, the call
 * id and the user's diamond count. It is Parcelable so it can be passed between Android
 * components.
 */
package com.sellatec.com.base.api.call.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class CallBean extends BaseParcelableBean {

    /**
     * 1 首次来电
     * 0 重复来电
     */
    private int firstCall;
    private int callId;
    /**
     * The diamond count is stored as a long and parcelled with writeLong and readLong, so counts
     * beyond the int range survive the round trip.
     */
    private long userDiamonds;

    public int getCallId() {
        return callId;
    }

    public int getFirstCall() {
        return firstCall;
    }

    public long getUserDiamonds() {
        return userDiamonds;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setFirstCall(int firstCall) {
        this.firstCall = firstCall;
    }

    public void setUserDiamonds(long userDiamonds) {
        this.userDiamonds = userDiamonds;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in the order firstCall, callId, userDiamonds, and the Parcel
     * constructor reads them in that same order. Adding or moving a field means changing both
     * places together; otherwise every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstCall);
        dest.writeInt(this.callId);
        dest.writeLong(this.userDiamonds);
    }

    public CallBean() {
    }

    protected CallBean(Parcel in) {
        this.firstCall = in.readInt();
        this.callId = in.readInt();
        this.userDiamonds = in.readLong();
    }

    /**
     * Android finds CREATOR by name to rebuild the bean from a Parcel. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<CallBean> CREATOR = new Parcelable.Creator<CallBean>() {
        @Override
        public CallBean createFromParcel(Parcel source) {
            return new CallBean(source);
        }

        @Override
        public CallBean[] newArray(int size) {
            return new CallBean[size];
        }
    };
}
