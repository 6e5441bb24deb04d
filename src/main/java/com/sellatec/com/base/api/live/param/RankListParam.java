/*
 * Holds paging values, the rank kind and a user id as plain getter and setter pairs on top of
 * RequestParams with no checks. ranktype is an int with no range check, uid is a long, and all
 * four read 0 until set.
 */
package com.sellatec.com.base.api.live.param;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters of one page of a rank list.
 */
public class RankListParam extends RequestParams {

    private int pageindex;
    private int pagesize;
    private int ranktype;
    private long uid;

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

    public int getRanktype() {
        return ranktype;
    }

    public void setRanktype(int ranktype) {
        this.ranktype = ranktype;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
