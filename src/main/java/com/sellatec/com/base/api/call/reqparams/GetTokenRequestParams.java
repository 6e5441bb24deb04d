/*
 * Holds a channel name and two string caller identifiers as request parameters. They are parceled
 * after the RequestParams base data, and the protected constructor, reached through CREATOR,
 * restores them in the same order.
 */
package com.sellatec.com.base.api.call.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

public class GetTokenRequestParams extends RequestParams {

    /**
     * 频道号
     */
    private String channelName;

    /**
     * 呼叫人userId
     */
    private String callUserId;

    /**
     * A separate string from callUserId. The two are stored and parceled independently, and
     * nothing here keeps them consistent with each other.
     */
    private String callUid;

    public String getCallUid() {
        return callUid;
    }

    public String getCallUserId() {
        return callUserId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setCallUid(String callUid) {
        this.callUid = callUid;
    }

    public void setCallUserId(String callUserId) {
        this.callUserId = callUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public GetTokenRequestParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // callUid is written before callUserId, the reverse of their field order, and the
        // constructor reads in this same order. Because both are strings, swapping either side
        // alone would exchange the two ids without any error.
        dest.writeString(this.channelName);
        dest.writeString(this.callUid);
        dest.writeString(this.callUserId);
    }

    protected GetTokenRequestParams(Parcel in) {
        super(in);
        this.channelName = in.readString();
        this.callUid = in.readString();
        this.callUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetTokenRequestParams> CREATOR = new Parcelable.Creator<GetTokenRequestParams>() {
        @Override
        public GetTokenRequestParams createFromParcel(Parcel source) {
            return new GetTokenRequestParams(source);
        }

        @Override
        public GetTokenRequestParams[] newArray(int size) {
            return new GetTokenRequestParams[size];
        }
    };
}
