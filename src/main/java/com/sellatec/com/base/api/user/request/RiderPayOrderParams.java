/*
 * Carries one order id, a type and a cancel flag for a store order payment call, each stored
 * exactly as passed to its setter.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Payment, or cancel, of a store order.
 */
public class RiderPayOrderParams extends RequestParams {

    /**
     * False unless set, so a request built without setCancel(true) is not marked as a cancel.
     */
    private boolean cancel;
    private int order_id;
    private int type;

    public boolean getCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
