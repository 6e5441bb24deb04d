/*
 * Keeps the gift list reply's data as a list of DataBean, with a getter only.
 */
package com.sellatec.com.base.api.gift.entity;

import com.sellatec.com.base.api.bean.NetResponse;

import java.util.List;

/**
 * Reply of the gift list.
 */
public class GiftListBean extends NetResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
