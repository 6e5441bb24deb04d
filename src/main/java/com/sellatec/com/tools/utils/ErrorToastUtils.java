/*
 * Builds the login error prefix: the localized login_error text, then the error code in
 * parentheses, then a trailing space, for example "...(1002) ".
 */
package com.sellatec.com.tools.utils;

import android.content.Context;

import com.sellatec.com.R;

/**
 * 说明：登录错误提示的前缀，后面接服务器返回的 msg
 */
public class ErrorToastUtils {

    public static String errorToast(Context context, int errcode) {
        return context.getString(R.string.login_error) + "(" + errcode + ") ";
    }
}
