package com.sellatec.com.ui.livingroom.live.dialog

import androidx.appcompat.app.AppCompatActivity

object DialogManager {

    private var currentDialog: CommonDialog? = null
    /**
     * Shared by every dialog and read at click time, so the most recently assigned pair applies.
     */
    var cancelCallback: (() -> Unit)? = null
    var acceptCallback: (() -> Unit)? = null

    /**
     * While a dialog is still showing, the call is ignored and its new texts are dropped.
     */
    fun showDialog(
        activity: AppCompatActivity,
        title: String,
        message: String,
        mCancelStr: String,
        mAcceptStr: String,
    ) {
        // 如果当前对话框已经存在并且显示中，直接返回
        if (currentDialog?.isShowing == true) {
            return
        }

        // 创建新的 CommonDialog 实例
        val commonDialog = CommonDialog(activity, title, message, mCancelStr = mCancelStr, mAcceptStr = mAcceptStr)

        // 设置接受和取消的回调
        commonDialog.apply {
            acceptListener = {
                acceptCallback?.invoke()
            }
            // The reference and the callbacks are cleared once the dialog is dismissed, whether by
            // accept, cancel or a back-press, so the guard still lets the next call through.
            cancelListener = {
                cancelCallback?.invoke()
                currentDialog = null // 清空当前对话框
            }
            setOnDismissListener {
                if (currentDialog === commonDialog) {
                    currentDialog = null
                    cancelCallback = null
                    acceptCallback = null
                }
            }
        }

        // 更新当前对话框的引用
        currentDialog = commonDialog

        // 显示对话框
        commonDialog.show()
    }
}
