/*
 * Holds two integers, a state and a user id, returned by a user-state check, and moves them across
 * a Parcel as two ints that are written and read in the same order.
 */
package com.sellatec.com.ui.livingroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

/**
 * 检测用户状态返回值数据
 */
public class CheckStateResBean extends BaseParcelableBean {
    private int state,uid;

    public int getState() {
        return state;
    }

    public int getUid() {
        return uid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is state then uid, and the Parcel constructor reads them back in that same
        // order, so reordering or adding a field means changing both places together.
        dest.writeInt(this.state);
        dest.writeInt(this.uid);
    }

    public CheckStateResBean() {
    }

    protected CheckStateResBean(Parcel in) {
        this.state = in.readInt();
        this.uid = in.readInt();
    }

    public static final Parcelable.Creator<CheckStateResBean> CREATOR = new Parcelable.Creator<CheckStateResBean>() {
        @Override
        public CheckStateResBean createFromParcel(Parcel source) {
            return new CheckStateResBean(source);
        }

        @Override
        public CheckStateResBean[] newArray(int size) {
            return new CheckStateResBean[size];
        }
    };
}
