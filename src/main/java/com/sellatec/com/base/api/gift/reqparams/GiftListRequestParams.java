/*
 * Request parameters that add one versionCode string to the fields of RequestParams. They can be
 * written to a Parcel and rebuilt from one.
 */
package com.sellatec.com.base.api.gift.reqparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * 获取礼物列表请求体
 */
public class GiftListRequestParams extends RequestParams {
    private String versionCode;

    public GiftListRequestParams() {

    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first and versionCode last. The Parcel constructor reads in
        // that same order, so the two methods must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.versionCode);
    }

    protected GiftListRequestParams(Parcel in) {
        super(in);
        this.versionCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GiftListRequestParams> CREATOR = new Parcelable.Creator<GiftListRequestParams>() {
        @Override
        public GiftListRequestParams createFromParcel(Parcel in) {
            return new GiftListRequestParams(in);
        }

        @Override
        public GiftListRequestParams[] newArray(int size) {
            return new GiftListRequestParams[size];
        }
    };
}
