/*
 * Adds a chat message to the live room's chat view only after its send succeeds; errors are
 * ignored, so a failed message never appears.
 */
package com.sellatec.com.ui.livingroom.live

import androidx.lifecycle.lifecycleScope
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean
import com.sellatec.com.ui.livingroom.live.im.MessageSendCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveChatSendCallback(val live: ActivityChatLive, val bean: LiveChatBean) : MessageSendCallback {
    override fun onSuccess() {
        // Because the update runs in the activity's lifecycleScope, it is dropped once the
        // activity is destroyed.
        live.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                live.binding.liveChatView.addMessage(bean)
            }
        }
    }

    override fun onError(code: Int, error: String?) {
    }

}
