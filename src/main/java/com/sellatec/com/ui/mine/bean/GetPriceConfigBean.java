/*
 * Holds a response made of an error code, a message and a list of id and call price entries, and
 * carries it across a Parcel. The class implements Parcelable directly. Its protected constructor
 * reads errcode, errmsg and data in the same order writeToParcel writes them.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetPriceConfigBean implements Parcelable {

    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    public GetPriceConfigBean() {
    }

    protected GetPriceConfigBean(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        // Reading into a new ArrayList means a rebuilt copy always has a non-null data list.
        this.data = new ArrayList<>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    public static final Creator<GetPriceConfigBean> CREATOR = new Creator<GetPriceConfigBean>() {
        @Override
        public GetPriceConfigBean createFromParcel(Parcel source) {
            return new GetPriceConfigBean(source);
        }

        @Override
        public GetPriceConfigBean[] newArray(int size) {
            return new GetPriceConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        // writeList stores each DataBean as a Serializable, which is why DataBean implements that
        // interface. The reader passes DataBean's class loader to restore the entries.
        dest.writeList(this.data);
    }

    /**
     * Each entry pairs an id with an integer call price.
     */
    public static class DataBean implements java.io.Serializable {

        private int id;
        private int call_price;

        public int getCall_price() {
            return call_price;
        }

        public int getId() {
            return id;
        }

        public void setCall_price(int call_price) {
            this.call_price = call_price;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
