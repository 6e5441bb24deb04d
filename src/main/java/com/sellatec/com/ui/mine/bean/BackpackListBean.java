/*
 * Holds one backpack entry and carries it across a Parcel: the owner uid, the product id and type,
 * the expiry as both a string and a long, and an in-use flag. writeToParcel and the protected
 * Parcel constructor go through the seven fields in the same order, and CREATOR uses that
 * constructor to rebuild copies.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class BackpackListBean extends BaseParcelableBean {

    private int id;
    private long uid;
    private int prod_id;
    private int prod_type_id;
    private String prod_expired;
    private long prod_expired_utc;
    private boolean inuse;

    public int getId() {
        return id;
    }

    public String getProd_expired() {
        return prod_expired;
    }

    public long getProd_expired_utc() {
        return prod_expired_utc;
    }

    public int getProd_id() {
        return prod_id;
    }

    public int getProd_type_id() {
        return prod_type_id;
    }

    public long getUid() {
        return uid;
    }

    public boolean isInuse() {
        return inuse;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInuse(boolean inuse) {
        this.inuse = inuse;
    }

    public void setProd_expired(String prod_expired) {
        this.prod_expired = prod_expired;
    }

    public void setProd_expired_utc(long prod_expired_utc) {
        this.prod_expired_utc = prod_expired_utc;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }

    public void setProd_type_id(int prod_type_id) {
        this.prod_type_id = prod_type_id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
    public BackpackListBean() {
    }

    /**
     * The order must match the Parcel constructor field for field. uid and prod_expired_utc go as
     * longs, and the other numbers go as ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.uid);
        dest.writeInt(this.prod_id);
        dest.writeInt(this.prod_type_id);
        dest.writeString(this.prod_expired);
        dest.writeLong(this.prod_expired_utc);
        // The boolean goes as one byte: 1 for true, 0 for false.
        dest.writeByte(this.inuse ? (byte) 1 : (byte) 0);
    }

    protected BackpackListBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readLong();
        this.prod_id = in.readInt();
        this.prod_type_id = in.readInt();
        this.prod_expired = in.readString();
        this.prod_expired_utc = in.readLong();
        // Any nonzero byte reads back as true, so the 1 written above becomes true again.
        this.inuse = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray only allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<BackpackListBean> CREATOR = new Parcelable.Creator<BackpackListBean>() {
        @Override
        public BackpackListBean createFromParcel(Parcel source) {
            return new BackpackListBean(source);
        }

        @Override
        public BackpackListBean[] newArray(int size) {
            return new BackpackListBean[size];
        }
    };
}
