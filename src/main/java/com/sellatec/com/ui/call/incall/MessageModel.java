package com.sellatec.com.ui.call.incall;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

/**
 * The message carried by an in-call chat line; it has no field read yet, so it parcels empty.
 */
public class MessageModel extends BaseParcelableBean {

    public static final Parcelable.Creator<MessageModel> CREATOR = new Parcelable.Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel();
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
