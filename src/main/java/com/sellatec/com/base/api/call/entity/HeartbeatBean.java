/*
 * Parses the reply to CallService.heartbeat: the shared NetResponse fields plus gmtCallEnd. It
 * extends NetResponse's parcel layout so the whole reply stays Parcelable.
 */
package com.sellatec.com.base.api.call.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.NetResponse;

public class HeartbeatBean extends NetResponse {

    /**
     * gmtCallEnd : 0
     */

    private int gmtCallEnd;

    public int getGmtCallEnd() {
        return gmtCallEnd;
    }

    public void setGmtCallEnd(int gmtCallEnd) {
        this.gmtCallEnd = gmtCallEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, and the Parcel constructor calls super(in)
        // before reading gmtCallEnd. Both sides therefore handle the parent's data before this
        // class's single int, and the order must stay matched.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gmtCallEnd);
    }

    public HeartbeatBean() {
    }

    protected HeartbeatBean(Parcel in) {
        super(in);
        this.gmtCallEnd = in.readInt();
    }

    public static final Parcelable.Creator<HeartbeatBean> CREATOR = new Parcelable.Creator<HeartbeatBean>() {
        @Override
        public HeartbeatBean createFromParcel(Parcel source) {
            return new HeartbeatBean(source);
        }

        @Override
        public HeartbeatBean[] newArray(int size) {
            return new HeartbeatBean[size];
        }
    };
}
