/*
 * Carries one sign-in day's reward and can be passed between components through a Parcel.
 */
package com.sellatec.com.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reward of one sign-in day: the day number and the coins it gives.
 */
public class DailySignBonusBean implements Parcelable {

    private int day;
    private int coin;

    public int getDay() {
        return day;
    }

    public int getCoin() {
        return coin;
    }

    public DailySignBonusBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, day then coin; changing one order
     * without the other would swap the values.
     */
    protected DailySignBonusBean(Parcel in) {
        this.day = in.readInt();
        this.coin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.day);
        dest.writeInt(this.coin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel through the protected constructor.
     */
    public static final Creator<DailySignBonusBean> CREATOR = new Creator<DailySignBonusBean>() {
        @Override
        public DailySignBonusBean createFromParcel(Parcel source) {
            return new DailySignBonusBean(source);
        }

        @Override
        public DailySignBonusBean[] newArray(int size) {
            return new DailySignBonusBean[size];
        }
    };
}
