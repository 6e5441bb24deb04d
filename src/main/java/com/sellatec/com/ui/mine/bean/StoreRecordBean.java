/*
 * Records one store transaction with ids, a period, a creation time both as text and as a UTC
 * number, and a result code, and orders records by that UTC value. writeToParcel writes all nine
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class StoreRecordBean extends BaseParcelableBean implements Comparable<StoreRecordBean> {

    private int id;
    private int uid;
    private int prod_id;
    private int prod_type_id;
    private int period_id;
    private String create_time;
    /**
     * The ordering uses only this number; the create_time text plays no part in compareTo.
     */
    private long create_time_utc;
    private int result;
    private int prod_price_id;

    public StoreRecordBean() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getCreate_time_utc() {
        return create_time_utc;
    }

    public int getId() {
        return id;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public int getProd_id() {
        return prod_id;
    }

    public int getProd_price_id() {
        return prod_price_id;
    }

    public int getProd_type_id() {
        return prod_type_id;
    }

    public int getResult() {
        return result;
    }

    public int getUid() {
        return uid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time_utc(long create_time_utc) {
        this.create_time_utc = create_time_utc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }

    public void setProd_price_id(int prod_price_id) {
        this.prod_price_id = prod_price_id;
    }

    public void setProd_type_id(int prod_type_id) {
        this.prod_type_id = prod_type_id;
    }

    public void setResult(int result) {
        this.result = result;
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
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeInt(this.prod_id);
        dest.writeInt(this.prod_type_id);
        dest.writeInt(this.period_id);
        dest.writeString(this.create_time);
        // Changing any type or position here needs the same change in the constructor, since a
        // Parcel keeps no field names.
        dest.writeLong(this.create_time_utc);
        dest.writeInt(this.result);
        dest.writeInt(this.prod_price_id);
    }

    protected StoreRecordBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.prod_id = in.readInt();
        this.prod_type_id = in.readInt();
        this.period_id = in.readInt();
        this.create_time = in.readString();
        this.create_time_utc = in.readLong();
        this.result = in.readInt();
        this.prod_price_id = in.readInt();
    }

    public static final Parcelable.Creator<StoreRecordBean> CREATOR = new Parcelable.Creator<StoreRecordBean>() {
        @Override
        public StoreRecordBean createFromParcel(Parcel source) {
            return new StoreRecordBean(source);
        }

        @Override
        public StoreRecordBean[] newArray(int size) {
            return new StoreRecordBean[size];
        }
    };

    @Override
    public int compareTo(@NonNull StoreRecordBean o) {
        // result starts at 0, so if the comparison throws, for example a NullPointerException when
        // o is null, the two records count as equal.
        int result = 0;
        // Long.compare is negative when this record is earlier: 1000 against 2000 gives a negative
        // number, so an ascending sort lists older records first; equal times give 0.
        try {
            // Compare as longs; an int cast of the difference overflows for gaps over ~24 days
            result = Long.compare(this.create_time_utc, o.getCreate_time_utc());
        } catch (Exception e) {
            // The exception is printed and swallowed, so compareTo does not rethrow it to the
            // sorting code.
            e.printStackTrace();
        }
        return result;
    }
}
