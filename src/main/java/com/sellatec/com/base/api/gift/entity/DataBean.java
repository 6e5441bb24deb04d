package com.sellatec.com.base.api.gift.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

/**
 * One gift of the gift list. count is the number chosen to send; act_url is the big-gift
 * animation and act_times how long it stays before it is hidden. writeToParcel and the Parcel
 * constructor keep one order.
 */
public class DataBean extends BaseParcelableBean {
    private int id;
    private String name;
    private String pic;
    private int price;
    private int type;
    /**
     * The quantity chosen on this device. Transient: it is not part of the gift list's JSON, and
     * GiftModel, built from a DataBean through JSON, keeps its own count.
     */
    private transient int count;
    private String act_url;
    private int act_times;
    private boolean enable_label;
    private String label_pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAct_url() {
        return act_url;
    }

    public int getAct_times() {
        return act_times;
    }

    public boolean isEnable_label() {
        return enable_label;
    }

    public String getLabel_pic() {
        return label_pic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeInt(this.price);
        dest.writeInt(this.type);
        dest.writeInt(this.count);
        dest.writeString(this.act_url);
        dest.writeInt(this.act_times);
        dest.writeByte(this.enable_label ? (byte) 1 : (byte) 0);
        dest.writeString(this.label_pic);
    }

    public DataBean() {
    }

    protected DataBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
        this.price = in.readInt();
        this.type = in.readInt();
        this.count = in.readInt();
        this.act_url = in.readString();
        this.act_times = in.readInt();
        this.enable_label = in.readByte() != 0;
        this.label_pic = in.readString();
    }

    public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
        @Override
        public DataBean createFromParcel(Parcel source) {
            return new DataBean(source);
        }

        @Override
        public DataBean[] newArray(int size) {
            return new DataBean[size];
        }
    };
}
