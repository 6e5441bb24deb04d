/*
 * Carries the sign-in state for the daily sign dialog: a list of per-day bonuses, a day count, and
 * an isget flag that the dialog treats as already signed. It moves through a Parcel in the order
 * bonus, day, isget.
 */
package com.sellatec.com.ui.common.bean;

import android.os.Parcel;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.util.List;

public class DailySignDataBean extends BaseParcelableBean {

    private List<DailySignBonusBean> bonus;
    private int                      day;
    private boolean                  isget;

    public List<DailySignBonusBean> getBonus() {
        return bonus;
    }

    public int getDay() {
        return day;
    }

    public boolean isIsget() {
        return isget;
    }

    public void setBonus(List<DailySignBonusBean> bonus) {
        this.bonus = bonus;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setIsget(boolean isget) {
        this.isget = isget;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each bonus is written through its own writeToParcel, and the constructor rebuilds them
        // with DailySignBonusBean.CREATOR. A null list is written as a -1 count and comes back as
        // null rather than as an empty list.
        dest.writeTypedList(this.bonus);
        dest.writeInt(this.day);
        // The boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isget ? (byte) 1 : (byte) 0);
    }

    public DailySignDataBean() {
    }

    private DailySignDataBean(Parcel in) {
        this.bonus = in.createTypedArrayList(DailySignBonusBean.CREATOR);
        this.day = in.readInt();
        this.isget = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DailySignDataBean> CREATOR = new Creator<DailySignDataBean>() {
        @Override
        public DailySignDataBean createFromParcel(Parcel source) {
            return new DailySignDataBean(source);
        }

        @Override
        public DailySignDataBean[] newArray(int size) {
            return new DailySignDataBean[size];
        }
    };
}
