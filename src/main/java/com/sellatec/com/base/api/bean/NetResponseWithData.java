package com.sellatec.com.base.api.bean;

/**
 * Reply of the API that carries one data object.
 *
 * @param <T> type of data
 */
public class NetResponseWithData<T> extends NetResponse {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
