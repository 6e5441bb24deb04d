/*
 * Runtime exception that carries a server-side error code alongside its message.
 */
package com.sellatec.com.network;

import com.sellatec.com.ApplicationBase;

/**
 * 自定义异常，当接受到服务器端发送过来的非成功时，
 */
public class ApiException extends RuntimeException {
    private int code;
    private String message;

    /**
     * This constructor leaves code at its default of 0.
     */
    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code, String message) {
        this(message);
        this.code = code;
        this.message = message;
    }

    public void handleError(int code) {
        ApplicationBase.getInstance();
    }


    public int getCode() {
        return code;
    }

}
