/*
 * Holds an error code and a message and carries them across a Parcel. Both are written and read as
 * errcode then errmsg, and CREATOR rebuilds copies through the protected Parcel constructor.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class AddOrCancelFocusBean extends BaseParcelableBean{

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
    public AddOrCancelFocusBean() {
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    /**
     * The field order must match the Parcel constructor, or each value is read back into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
    }

    protected AddOrCancelFocusBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddOrCancelFocusBean> CREATOR = new Parcelable.Creator<AddOrCancelFocusBean>() {
        @Override
        public AddOrCancelFocusBean createFromParcel(Parcel source) {
            return new AddOrCancelFocusBean(source);
        }

        @Override
        public AddOrCancelFocusBean[] newArray(int size) {
            return new AddOrCancelFocusBean[size];
        }
    };
}
