/*
 * Shows a toast by passing the message straight to ToastUtils.showTaost.
 */
package com.sellatec.com.tools.tool;

import com.sellatec.com.tools.utils.ToastUtils;

/**
 * 说明：吐司Tool，交给 ToastUtils 显示
 */
public class ToolToast {

    public static void showToast(String message) {
        ToastUtils.showTaost(message);
    }
}
