/*
 * Holds one page of results, the items in list and a total count, and carries both across a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order, the int first and
 * then the list. Otherwise the reader takes list bytes as the count.
 */
package com.sellatec.com.ui.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.util.List;

public class BaseListData<T> extends BaseParcelableBean {

    private List<T> list;
    private int total; // 总记录条数

    public BaseListData() {
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes total followed by the page items.
        dest.writeInt(this.total);
        dest.writeList(this.list);
    }

    public BaseListData(List<T> list, int total) {
        this.list = list;
        this.total = total;
    }

    protected BaseListData(Parcel in) {
        // Reads back the total and page items written by writeToParcel.
        this.total = in.readInt();
        // Elements are rebuilt with this class's class loader, so each must be a type that
        // writeList can write and that this loader can find.
        this.list = in.readArrayList(BaseListData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator: the element type T is not written, so the rebuilt list holds whatever objects
     * were parcelled, unchecked against T.
     */
    public static final Parcelable.Creator<BaseListData> CREATOR = new Parcelable.Creator<BaseListData>() {
        @Override
        public BaseListData createFromParcel(Parcel source) {
            return new BaseListData(source);
        }

        @Override
        public BaseListData[] newArray(int size) {
            return new BaseListData[size];
        }
    };
}
