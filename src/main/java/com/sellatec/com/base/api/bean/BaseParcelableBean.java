/*
 * Gives subclasses a describeContents of 0, so each only supplies writeToParcel.
 */
package com.sellatec.com.base.api.bean;

import android.os.Parcelable;

public abstract class BaseParcelableBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

}
