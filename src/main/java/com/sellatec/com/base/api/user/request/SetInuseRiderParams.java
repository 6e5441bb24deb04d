/*
 * Request parameters naming a product by type id and product id, both ints, shown in the field
 * comment as 1 and 3.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

public class SetInuseRiderParams extends RequestParams {
    /**
     * prod_type_id : 1
     * prod_id : 3
     */

    private int prod_type_id;
    private int prod_id;

    public int getProd_type_id() {
        return prod_type_id;
    }

    public void setProd_type_id(int prod_type_id) {
        this.prod_type_id = prod_type_id;
    }

    public int getProd_id() {
        return prod_id;
    }

    public void setProd_id(int prod_id) {
        this.prod_id = prod_id;
    }
}
