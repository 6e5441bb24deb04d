/*
 * A plain getter and setter holder on top of RequestParams for paging. pageindex and pagesize are
 * ints that read 0 until set, with no range check.
 */
package com.sellatec.com.base.api.live.param;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters of one page of records.
 */
public class GetCallRecordParam extends RequestParams {

    private int pageindex;
    private int pagesize;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
