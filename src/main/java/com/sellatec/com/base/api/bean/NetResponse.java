/*
 * Adds the server's message code to BaseResp and carries it through a Parcel. writeToParcel writes
 * the parent's values first and then messageCode, and the Parcel constructor reads them back in
 * that same order.
 */
package com.sellatec.com.base.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common reply of the API: code, messages and the server's message code.
 */
public class NetResponse extends BaseResp {

    private String messageCode;

    public NetResponse() {
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super's values; moving it before super.writeToParcel would shift every
        // read in the constructor.
        dest.writeString(this.messageCode);
    }

    protected NetResponse(Parcel in) {
        super(in);
        this.messageCode = in.readString();
    }

    public static final Parcelable.Creator<NetResponse> CREATOR = new Parcelable.Creator<NetResponse>() {
        @Override
        public NetResponse createFromParcel(Parcel source) {
            return new NetResponse(source);
        }

        @Override
        public NetResponse[] newArray(int size) {
            return new NetResponse[size];
        }
    };
}
