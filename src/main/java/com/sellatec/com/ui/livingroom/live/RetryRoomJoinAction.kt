/*
 * Retries joining a room in two steps, the Agora channel first and then the chat room, the same
 * way ReconnectRoomAction does.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.utils.Utils

/** 加入声网频道并重新加入聊天室，加入频道失败时离开频道并关闭页面。 */
internal class RetryRoomJoinAction(
    private val live: ActivityChatLive,
) : () -> Unit {
    override fun invoke() {
        // Exits quietly if the room details are still null.
        val room = live.liveViewModel.getDetailRoomPayBeanData()?.value ?: return
        val code = live.joinAgoraChannel(room.channelId)
        // Any nonzero join code aborts: leave the channel, show a toast and finish before reaching
        // the chat room join.
        if (code != 0) {
            AgoraRTCHelper.leaveChannel()
            ToastUtils.showTaost(Utils.getAppContext(), "fail--AgoraCode=" + code)
            live.finish()
            return
        }
        live.joinChatRoom(room.huanxinRoomId, false)
    }
}
