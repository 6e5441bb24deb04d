/*
 * Request parameters for a paged user search: the inherited method string, a search type, a
 * keyword string, and a page index and size. The field comment gives sample values of 1 for the
 * page index and 10 for the size. The ints fall back to 0 and the keywords to null when never set.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

public class SearchUserReqParams extends RequestParams {
    /**
     * method : live
     * searchtype : 1
     * keywords : daig
     * pageindex : 1
     * pagesize : 10
     */

    private int searchtype;
    private String keywords;
    private int pageindex;
    private int pagesize;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(int searchtype) {
        this.searchtype = searchtype;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Stored as given; no trimming or null check happens here.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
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
}
