/*
 * Holds the caller id, callee id and call id as request parameters and parcels them after the
 * RequestParams base data. All three are boxed Longs written with writeValue, so any of them may
 * be null on both sides of the round trip. The protected constructor, reached through CREATOR,
 * reads them back in the order caller, callee, call id.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class NoAnswerRequestParams extends RequestParams {

    /**
     * 主动拨打人id
     */
    private Long callerUserId;

    /**
     * 被呼叫人id
     */
    private Long calleeUserId;


    private Long callId;

    public Long getCallId() {
        return callId;
    }

    public Long getCalleeUserId() {
        return calleeUserId;
    }

    public Long getCallerUserId() {
        return callerUserId;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void setCalleeUserId(Long calleeUserId) {
        this.calleeUserId = calleeUserId;
    }

    public void setCallerUserId(Long callerUserId) {
        this.callerUserId = callerUserId;

    }

    public NoAnswerRequestParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Position is the only link between writer and reader. All three values are Longs, so
        // reordering one side alone would silently swap ids instead of throwing.
        dest.writeValue(this.callerUserId);
        dest.writeValue(this.calleeUserId);
        dest.writeValue(this.callId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected NoAnswerRequestParams(Parcel in) {
        super(in);
        this.callerUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.calleeUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.callId = (Long) in.readValue(Long.class.getClassLoader());

    }

    public static final Parcelable.Creator<NoAnswerRequestParams> CREATOR = new Parcelable.Creator<NoAnswerRequestParams>() {
        @Override
        public NoAnswerRequestParams createFromParcel(Parcel source) {
            return new NoAnswerRequestParams(source);
        }

        @Override
        public NoAnswerRequestParams[] newArray(int size) {
            return new NoAnswerRequestParams[size];
        }
    };
}
