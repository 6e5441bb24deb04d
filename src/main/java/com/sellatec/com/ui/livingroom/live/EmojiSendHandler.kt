/*
 * Sends an emoji message, given as a JSON string, to the current chat room once for each seat that
 * the current user occupies.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.common.config.UserConfig

/** 发送表情消息的 CallBack：以当前用户所在的麦位发送。 */
internal class EmojiSendHandler(
    private val live: ActivityChatLive,
) : (String) -> Unit {
    override fun invoke(json: String) {
        // Returns without sending if the room details or the chat room id are not loaded yet.
        val room = live.liveViewModel.getDetailRoomPayBeanData()?.value ?: return
        val roomId = room.huanxinRoomId ?: return
        for (seat in live.binding.seatView.getSeatItemList()) {
            val isOnSeat = seat != null && seat.userId == UserConfig.getInstance().userId.toLong()
            if (isOnSeat) {
                // The loop does not stop after a match, so every seat that matches gets its own
                // send.
                live.sendEmojiMessage(roomId, json, seat!!.seatNo)
            }
        }
    }
}
