// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some.
package com.fm.openinstall.model;

public class Error {
    private final int errorCode;
    private final String errorMsg;
    private final boolean retry;

    public Error(int errorCode, String errorMsg, boolean retry) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.retry = retry;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Whether asking again later may succeed. */
    public boolean shouldRetry() {
        return retry;
    }
}
