package com.sellatec.com.base.api.bean;

import java.util.List;

/**
 * Reply of the API whose data is a list.
 *
 * @param <T> type of the list items
 */
public class NetResponseWithList<T> extends NetResponse {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
