/*
 * Holds an int update value, a url and an instructions string. It parcels them in that order, and
 * CREATOR rebuilds the bean through the protected constructor.
 */
package com.sellatec.com.ui.common.bean;

import android.os.Parcel;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class UpdateBean extends BaseParcelableBean {

    private int    update;
    private String url;
    private String instructions;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, an int followed by two strings, must match the reads in the Parcel
        // constructor. Either string may be null.
        dest.writeInt(this.update);
        dest.writeString(this.url);
        dest.writeString(this.instructions);
    }

    public UpdateBean() {
    }

    /**
     * Protected rather than private, so a subclass can reuse this reading logic by calling
     * super(in) before reading any fields of its own.
     */
    protected UpdateBean(Parcel in) {
        this.update = in.readInt();
        this.url = in.readString();
        this.instructions = in.readString();
    }

    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
