/*
 * Request parameters for a product order: product id, price id and type, all ints, shown in the
 * field comment as 2, 4 and 1.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

public class RiderOrderParams extends RequestParams {
    /**
     * prod_id : 2
     * prod_price_id : 4
     * type : 1
     */

    private int prod_id;
    private int prod_price_id;
    private int type;

    public int getProd_id() {
        return prod_id;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }

    public int getProd_price_id() {
        return prod_price_id;
    }

    public void setProd_price_id(int prod_price_id) {
        this.prod_price_id = prod_price_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
