/*
 * Common server reply carrying an error code and two messages, read from JSON by Gson and passed
 * between components as a Parcelable. A zero code means success.
 */
package com.sellatec.com.base.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResp extends BaseParcelableBean {

    /**
     * Gson fills errcode from the JSON field "code", not from a field named "errcode".
     */
    @SerializedName("code")

    private int errcode;
    private String errmsg;
    private String msg;

    public BaseResp() {
        //default constructor
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only exactly 0 counts as success; any other value, negative ones included, returns false.
     */
    public boolean isResultOk() {
        return errcode == 0;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * The order of writes (the int, then errmsg, then msg) must match the reads in the Parcel
     * constructor; changing one side alone would misread the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errcode);
        dest.writeString(this.errmsg);
        dest.writeString(this.msg);
    }

    protected BaseResp(Parcel in) {
        this.errcode = in.readInt();
        this.errmsg = in.readString();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<BaseResp> CREATOR = new Parcelable.Creator<BaseResp>() {
        @Override
        public BaseResp createFromParcel(Parcel source) {
            return new BaseResp(source);
        }

        @Override
        public BaseResp[] newArray(int size) {
            return new BaseResp[size];
        }
    };

}
