/*
 * Holds the parameters describing one call (channel name, status, caller and callee user ids, and
 * call id) and makes them Parcelable on top of the RequestParams base. writeToParcel appends this
 * class's fields after the base data, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class CallRequestParams extends RequestParams {


    /**
     * 频道号
     */
    private String channelName;

    /**
     * 呼叫状态
     */
    private Integer callStatus;

    /**
     * 主动拨打人id
     */
    private Long callerUserId;

    /**
     * 被呼叫人id
     */
    private Long calleeUserId;

    /**
     * Boxed, so unlike a primitive it stays null until set, and writeValue carries that null
     * through the parcel.
     */
    private Long callId;

    public Long getCallId() {
        return callId;
    }

    public Integer getCallStatus() {
        return callStatus;
    }

    public Long getCalleeUserId() {
        return calleeUserId;
    }

    public Long getCallerUserId() {
        return callerUserId;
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

    public void setCalleeUserId(Long calleeUserId) {
        this.calleeUserId = calleeUserId;
    }

    public void setCallerUserId(Long callerUserId) {
        this.callerUserId = callerUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public CallRequestParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order here is not the field declaration order. The constructor below must read
        // in exactly this order (status, caller, callee, id, channel), because a Parcel holds no
        // field names and a mismatch would shift every later value.
        dest.writeValue(this.callStatus);
        dest.writeValue(this.callerUserId);
        dest.writeValue(this.calleeUserId);
        dest.writeValue(this.callId);
        dest.writeString(this.channelName);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected CallRequestParams(Parcel in) {
        super(in);
        this.callStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callerUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.calleeUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.callId = (Long) in.readValue(Long.class.getClassLoader());
        this.channelName = in.readString();
    }

    public static final Parcelable.Creator<CallRequestParams> CREATOR = new Parcelable.Creator<CallRequestParams>() {
        @Override
        public CallRequestParams createFromParcel(Parcel source) {
            return new CallRequestParams(source);
        }

        @Override
        public CallRequestParams[] newArray(int size) {
            return new CallRequestParams[size];
        }
    };
}
