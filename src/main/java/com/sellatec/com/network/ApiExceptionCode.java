/*
 * Maps numeric error codes to named constants, with UN_KNOW for anything unlisted.
 */
package com.sellatec.com.network;

public enum ApiExceptionCode {
    LOGIN_REPEAT(17),
    UN_KNOW(-1);

    int exceptionCode;

    ApiExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    /**
     * Linear scan of all constants; e.g. 17 gives LOGIN_REPEAT, while 5 matches nothing and falls
     * back to UN_KNOW.
     */
    public static ApiExceptionCode getCode(int exceptionCode) {
        ApiExceptionCode exceptionCodes[] = ApiExceptionCode.values();
        for (ApiExceptionCode code : exceptionCodes) {
            if (code.getExceptionCode() == exceptionCode) {
                return code;
            }
        }
        return UN_KNOW;
    }
}
