/*
 * Holds a response made of an error code, an error message and one nested user data object, and
 * lets Android copy it through a Parcel. writeToParcel writes errcode, errmsg and then data, and
 * the Parcel constructor, called by CREATOR, reads them back in that same order.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class MineInfoBean extends BaseParcelableBean {
    private UserInfoBean.DataBean data;
    private int errcode;
    private String errmsg;

    public MineInfoBean() {
    }

    public UserInfoBean.DataBean getData() {
        return data;
    }

    public void setData(UserInfoBean.DataBean data) {
        this.data = data;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        // The nested object is written as a Parcelable along with its class name, which
        // readParcelable later uses to find its creator.
        dest.writeParcelable(this.data, flags);
    }

    protected MineInfoBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        // DataBean's class loader lets the Parcel resolve the nested class; this read must stay
        // last to match the write order.
        this.data = in.readParcelable(UserInfoBean.DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MineInfoBean> CREATOR = new Parcelable.Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel source) {
            return new MineInfoBean(source);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            return new MineInfoBean[size];
        }
    };
}
