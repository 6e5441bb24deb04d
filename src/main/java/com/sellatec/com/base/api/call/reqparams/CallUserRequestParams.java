/*
 * Builds a request for user information keyed by a uid, with the inherited method field preset to
 * "request_get_userinfo" by the no-arg constructor. The uid and method pair is parceled after the
 * base data and restored by the protected constructor in the same order.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class CallUserRequestParams extends RequestParams {

    private Long uid;

    /**
     * The method default applies only to the no-arg constructor. A parceled copy takes whatever
     * was written, including null.
     */
    public CallUserRequestParams() {
        method = "request_get_userinfo";
    }


    public String getMethod() {
        return method;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * Replaces the preset method name. The value set here is the one writeToParcel sends.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.uid);
        // uid goes first, then method. The Parcel constructor reads them back in that order, so
        // both lists must change together.
        dest.writeString(this.method);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CallUserRequestParams(Parcel in) {
        super(in);
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
        this.method = in.readString();
    }

    public static final Parcelable.Creator<CallUserRequestParams> CREATOR = new Parcelable.Creator<CallUserRequestParams>() {
        @Override
        public CallUserRequestParams createFromParcel(Parcel source) {
            return new CallUserRequestParams(source);
        }

        @Override
        public CallUserRequestParams[] newArray(int size) {
            return new CallUserRequestParams[size];
        }
    };
}
