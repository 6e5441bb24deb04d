/*
 * Holds one gift entry, with four int and four string fields exposed through getters and setters,
 * and sends it across components as a Parcel. writeToParcel and the private Parcel constructor
 * must agree on field order. Because that constructor is private, CREATOR is the only way to
 * rebuild a parceled gift.
 */
package com.sellatec.com.ui.common.bean;

import android.os.Parcel;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class GiftBean extends BaseParcelableBean {
    /**
     * The fields are capitalized and the setters assign them without this. That works because the
     * lowercase parameters do not shadow them.
     */
    private int ActTimes, Id, Price, Type;
    private String ActUrl, Name, Pic, Remark;

    public int getActTimes() {
        return ActTimes;
    }

    public String getActUrl() {
        return ActUrl;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPic() {
        return Pic;
    }

    public int getPrice() {
        return Price;
    }

    public String getRemark() {
        return Remark;
    }

    public int getType() {
        return Type;
    }

    public void setActTimes(int actTimes) {
        ActTimes = actTimes;
    }

    public void setActUrl(String actUrl) {
        ActUrl = actUrl;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sends Id, Type, Name, Pic, Price, ActTimes, ActUrl, Remark, which is not the declaration
        // order. The constructor below reads that same sequence, so the two methods must change
        // together.
        dest.writeInt(this.Id);
        dest.writeInt(this.Type);
        dest.writeString(this.Name);
        dest.writeString(this.Pic);
        dest.writeInt(this.Price);
        dest.writeInt(this.ActTimes);
        dest.writeString(this.ActUrl);
        dest.writeString(this.Remark);
    }

    public GiftBean() {
    }

    /**
     * Private, so a Parcel can become a GiftBean only through CREATOR.createFromParcel.
     */
    private GiftBean(Parcel in) {
        this.Id = in.readInt();
        this.Type = in.readInt();
        this.Name = in.readString();
        this.Pic = in.readString();
        this.Price = in.readInt();
        this.ActTimes = in.readInt();
        this.ActUrl = in.readString();
        this.Remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel source) {
            return new GiftBean(source);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
