/*
 * Carries a call id and a nullable callerYes flag as request parameters, and lets them cross
 * component or process boundaries as a Parcel. Its fields are written after the superclass's own
 * data and read back in the same order by the protected constructor that CREATOR invokes.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class CallDetailRequestParams extends RequestParams {

    /**
     * Primitive long, so an unset id is 0 rather than null, and it is parceled with writeLong
     * rather than writeValue.
     */
    private long callId;

    private Integer callerYes;

    public CallDetailRequestParams() {
    }

    public long getCallId() {
        return callId;
    }

    public Integer getCallerYes() {
        return callerYes;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setCallerYes(Integer callerYes) {
        this.callerYes = callerYes;
    }

    @Override
    public String toString() {
        return "CallDetailRequestParams{" +
                "callId=" + callId +
                ", callYes=" + callerYes +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.callId);
        // writeValue records the value's type along with it, so a null callerYes comes back as
        // null from readValue.
        dest.writeValue(this.callerYes);
    }

    protected CallDetailRequestParams(Parcel in) {
        super(in);
        this.callId = in.readLong();
        this.callerYes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CallDetailRequestParams> CREATOR = new Parcelable.Creator<CallDetailRequestParams>() {
        @Override
        public CallDetailRequestParams createFromParcel(Parcel source) {
            return new CallDetailRequestParams(source);
        }

        @Override
        public CallDetailRequestParams[] newArray(int size) {
            return new CallDetailRequestParams[size];
        }
    };
}
