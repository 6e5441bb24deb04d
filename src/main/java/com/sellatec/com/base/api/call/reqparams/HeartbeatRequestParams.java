/*
 * Holds a call's status, callerYes flag, call id and channel name as request parameters and
 * parcels them after the RequestParams base data. The protected constructor, reached through
 * CREATOR, rebuilds an instance by reading the same four values in the order writeToParcel wrote
 * them.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class HeartbeatRequestParams extends RequestParams {


    /**
     * 呼叫状态
     */
    private Integer callStatus;

    private Integer callerYes;

    private Long callId;

    private String channelName;

    public Long getCallId() {
        return callId;
    }

    public Integer getCallStatus() {
        return callStatus;
    }

    public Integer getCallerYes() {
        return callerYes;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void setCallStatus(Integer callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallerYes(Integer callerYes) {
        this.callerYes = callerYes;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public HeartbeatRequestParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as status, callId, channelName, callerYes, which is not the declaration order.
        // The constructor reads the same sequence, and any change must be made on both sides
        // because the Parcel stores values by position only.
        dest.writeValue(this.callStatus);
        dest.writeValue(this.callId);
        dest.writeString(this.channelName);
        dest.writeValue(this.callerYes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected HeartbeatRequestParams(Parcel in) {
        super(in);
        this.callStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callId = (Long) in.readValue(Long.class.getClassLoader());
        // readString gives back null for a channel name that was written as null by writeString.
        this.channelName = in.readString();
        this.callerYes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<HeartbeatRequestParams> CREATOR = new Parcelable.Creator<HeartbeatRequestParams>() {
        @Override
        public HeartbeatRequestParams createFromParcel(Parcel source) {
            return new HeartbeatRequestParams(source);
        }

        @Override
        public HeartbeatRequestParams[] newArray(int size) {
            return new HeartbeatRequestParams[size];
        }
    };
}
