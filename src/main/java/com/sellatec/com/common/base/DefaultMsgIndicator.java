/*
 * Default message indicator that shows every message passed to showMessage as a toast through
 * ToolToast; the activity given to the constructor is kept in a field.
 */
package com.sellatec.com.common.base;

import androidx.fragment.app.FragmentActivity;

import com.sellatec.com.tools.tool.ToolToast;

/**
 * ======================================================
 * 描述：默认消息提醒器
 * ======================================================
 */
public class DefaultMsgIndicator implements IMsgIndicator {

    private FragmentActivity activity;

    public DefaultMsgIndicator(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    /**
     * 显示Toast提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        ToolToast.showToast(msg);
    }


}
