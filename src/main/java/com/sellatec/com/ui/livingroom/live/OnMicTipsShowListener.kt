/*
 * Fills a tips dialog with the on-mic string from the live activity's resources each time the
 * dialog is shown.
 */
package com.sellatec.com.ui.livingroom.live

import android.content.DialogInterface
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.dialog.TipsTextDialog

/** 显示上麦提示 Tips 的 OnShowListener。 */
class OnMicTipsShowListener internal constructor(
    private val tipsDialog: TipsTextDialog,
    private val live: ActivityChatLive,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        tipsDialog.setContent(live.getString(R.string.on_mic))
    }
}
