/*
 * Holds the paging and filter values of a list request as plain getter and setter pairs with no
 * checks; pageindex and pagesize read 0 until set. country is an int here, unlike the text country
 * codes of the profile requests, and tag is free text.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters of one page of a room or user list; method names the list.
 */
public class GetChatListRequestParams extends RequestParams {

    private int country;
    private int pageindex;
    private int pagesize;
    private String tag;

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
