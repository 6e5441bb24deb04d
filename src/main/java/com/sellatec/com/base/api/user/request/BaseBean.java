/*
 * Response bean carrying an error code and message that can pass through an Android Parcel.
 * writeToParcel writes errcode and then errmsg, and the Parcel constructor reads them back in that
 * order. CREATOR is the factory Android uses to rebuild instances.
 */
package com.sellatec.com.base.api.user.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class BaseBean extends BaseParcelableBean {
    /**
     * errcode : 0
     * errmsg : null
     */

    private int errcode;
    private String errmsg;



    public BaseBean() {

    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; swapping the two writes would misread the int
        // and the string.
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
    }

    /**
     * Protected so subclasses can chain to it while restoring from a Parcel.
     */
    protected BaseBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when unparceling a BaseBean.
     */
    public static final Parcelable.Creator<BaseBean> CREATOR = new Parcelable.Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel source) {
            return new BaseBean(source);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };

}
