/*
 * Opens the gift-sending dialog for one user from the activity's lifecycle scope. It first gives
 * GiftSendDialog the shared container and window for its transition, which must happen before
 * newInstance builds the dialog.
 */
package com.sellatec.com.ui.livingroom.live

import androidx.lifecycle.lifecycleScope
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.dialog.GiftSendDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ActivityChatLive.showGiftSendDialog(user: UserEntityBean, isGiftDoubleClick: Boolean) {
    lifecycleScope.launch {
        // A double click waits one second before the dialog opens; a single click opens it at
        // once.
        if (isGiftDoubleClick) delay(1000)

        // 设置转场动画元素
        GiftSendDialog.setSharedContainer(binding.container)
        GiftSendDialog.setSharedWindow(window)

        val dialog = GiftSendDialog.newInstance(roomId, hostUserId, user, isGiftDoubleClick)
        // Each sent gift is displayed through showGiftGive.
        dialog.onGiftNumberSelect = { giftGive, isDoubleClick ->
            showGiftGive(giftGive, isDoubleClick)
        }

        dialog.show(supportFragmentManager, "GiftSendDialog")
    }

}
