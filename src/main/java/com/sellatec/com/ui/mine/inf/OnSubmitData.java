/*
 * Callback that reports whether a user-info submission succeeded, optionally with a result code.
 */
package com.sellatec.com.ui.mine.inf;

/**
 * 用户修改信息提交状态
 */

public interface OnSubmitData {

    void onSubmitCompleted(boolean status);

    void onSubmitCompletedWithCode(boolean status, int code);
}
