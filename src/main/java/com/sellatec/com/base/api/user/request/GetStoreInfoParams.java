/*
 * Request parameters for store information: a language code string and an int product type id, for
 * example en and 1 as in the field comment.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

public class GetStoreInfoParams extends RequestParams{

    /**
     * lang : en
     * prod_type_id : 1
     */

    private String lang;
    /**
     * Stays 0 when unset; lang stays null.
     */
    private int prod_type_id;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getProd_type_id() {
        return prod_type_id;
    }

    public void setProd_type_id(int prod_type_id) {
        this.prod_type_id = prod_type_id;
    }
}
