/*
 * Response to a gift send or give that adds a userDiamonds value to the NetResponse fields. It is
 * Parcelable, so it can be passed between Android components and rebuilt through CREATOR.
 */
package com.sellatec.com.base.api.gift.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.NetResponse;

public class GiftSendBean extends NetResponse {
    private long userDiamonds;

    protected GiftSendBean(Parcel in) {
        // The parent's fields are read first because writeToParcel writes them first; changing
        // either order would shift every later value.
        super(in);
        userDiamonds = in.readLong();
    }

    public static final Parcelable.Creator<GiftSendBean> CREATOR = new Parcelable.Creator<GiftSendBean>() {
        @Override
        public GiftSendBean createFromParcel(Parcel in) {
            return new GiftSendBean(in);
        }

        @Override
        public GiftSendBean[] newArray(int size) {
            return new GiftSendBean[size];
        }
    };

    public long getUserDiamonds() {
        return userDiamonds;
    }

    public void setUserDiamonds(long userDiamonds) {
        this.userDiamonds = userDiamonds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(userDiamonds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
