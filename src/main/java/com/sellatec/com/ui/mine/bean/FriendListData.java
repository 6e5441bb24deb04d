/*
 * Wraps a total count and a list of friends as a Parcelable. CREATOR rebuilds it from a Parcel,
 * reading the total and then the list, in the order writeToParcel writes them.
 */
package com.sellatec.com.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class FriendListData extends BaseParcelableBean {

    private int total;
    private List<FriendListBean> list;

    public List<FriendListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<FriendListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public FriendListData() {
    }


    /**
     * Keeps the given list object as it is. The total is stored separately and is not checked
     * against the list's size.
     */
    public FriendListData(List<FriendListBean> list, int total) {
        this.list = list;
        this.total = total;
    }

    /**
     * Both total and the list cross a Parcel, so a copy rebuilt by CREATOR keeps its friends.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeList(this.list);
    }

    protected FriendListData(Parcel in) {
        this.total = in.readInt();
        // A fresh ArrayList is created before readList fills it, so a rebuilt copy always has a
        // non-null list. FriendListBean's class loader lets the entries be recreated.
        this.list = new ArrayList<>();
        in.readList(this.list, FriendListBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FriendListData> CREATOR = new Parcelable.Creator<FriendListData>() {
        @Override
        public FriendListData createFromParcel(Parcel source) {
            return new FriendListData(source);
        }

        @Override
        public FriendListData[] newArray(int size) {
            return new FriendListData[size];
        }
    };
}
