/*
 * Plain getter and setter pairs on top of RequestParams: typeid is an int and uid is a long, both
 * 0 until set, with no checks.
 */
package com.sellatec.com.base.api.live.param;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Report of a user; typeid is the report reason.
 */
public class SubmitReportParam extends RequestParams {

    private int typeid;
    private long uid;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
