/*
 * Collects the data for delivering a call message: status, caller and callee ids, the callerYes
 * and calleeOffline flags, call id, call time and call type. All eight fields are boxed and
 * parceled with writeValue after the RequestParams base data, so nulls survive the round trip. The
 * protected constructor, reached via CREATOR, reads them back in the same order. callType is the
 * one field with a default, 1.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class DeliverMsgRequestParams extends RequestParams {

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
     * Integer rather than boolean, so it can be null as well as any number the caller sets. It is
     * parceled fourth, right after calleeUserId.
     */
    private Integer callerYes;


    /**
     * 被呼叫人是否离线
     */
    private Integer calleeOffline;


    private Long callId;

    private Long callTime;

    /**
     * 呼叫类型，默认是1
     */
    private Integer callType = 1;


    public Long getCallId() {
        return callId;
    }

    public Integer getCallStatus() {
        return callStatus;
    }

    public Long getCallTime() {
        return callTime;
    }

    public Integer getCallType() {
        return callType;
    }

    public Integer getCalleeOffline() {
        return calleeOffline;
    }

    public Long getCalleeUserId() {
        return calleeUserId;
    }

    public Long getCallerUserId() {
        return callerUserId;
    }

    public Integer getCallerYes() {
        return callerYes;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void setCallStatus(Integer callStatus) {
        this.callStatus = callStatus;
    }

    public void setCallTime(Long callTime) {
        this.callTime = callTime;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public void setCalleeOffline(Integer calleeOffline) {
        this.calleeOffline = calleeOffline;
    }

    public void setCalleeUserId(Long calleeUserId) {
        this.calleeUserId = calleeUserId;
    }

    public void setCallerUserId(Long callerUserId) {
        this.callerUserId = callerUserId;
    }

    public void setCallerYes(Integer callerYes) {
        this.callerYes = callerYes;
    }



    /**
     * A fresh instance leaves every field null except callType, whose initializer sets 1.
     */
    public DeliverMsgRequestParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order: status, caller, callee, callerYes, calleeOffline, callId, callTime, callType. The
        // constructor below must mirror it exactly. Changing one side only would make later
        // readValue casts fail with a ClassCastException where an Integer meets a Long, or
        // silently swap two Long ids.
        dest.writeValue(this.callStatus);
        dest.writeValue(this.callerUserId);
        dest.writeValue(this.calleeUserId);
        dest.writeValue(this.callerYes);
        dest.writeValue(this.calleeOffline);
        dest.writeValue(this.callId);
        dest.writeValue(this.callTime);
        dest.writeValue(this.callType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DeliverMsgRequestParams(Parcel in) {
        super(in);
        this.callStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callerUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.calleeUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.callerYes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.calleeOffline = (Integer) in.readValue(Integer.class.getClassLoader());
        this.callId = (Long) in.readValue(Long.class.getClassLoader());
        this.callTime = (Long) in.readValue(Long.class.getClassLoader());
        // Overwrites the initializer's 1 with whatever was written, so a null callType written to
        // the parcel stays null here.
        this.callType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeliverMsgRequestParams> CREATOR = new Parcelable.Creator<DeliverMsgRequestParams>() {
        @Override
        public DeliverMsgRequestParams createFromParcel(Parcel source) {
            return new DeliverMsgRequestParams(source);
        }

        @Override
        public DeliverMsgRequestParams[] newArray(int size) {
            return new DeliverMsgRequestParams[size];
        }
    };
}
