/*
 * Joins one chat room and registers one message listener, remembering both so that leaveRoom can
 * undo them.
 */
package com.sellatec.com.ui.livingroom.live.im

import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient

object MessageChatRoomManager {
    private var roomId: String? = null
    private var listener: EMMessageListener? = null

    fun joinChatRoom(hXRoomId: String, emValueCallBack: EMValueCallBack<EMChatRoom>) {
        roomId = hXRoomId
        EMClient.getInstance().chatroomManager().joinChatRoom(hXRoomId, emValueCallBack)
    }

    fun addMessageListener(msgListener: EMMessageListener) {
        // Only the latest listener is remembered, so leaveRoom removes just that one.
        listener = msgListener
        EMClient.getInstance().chatManager().addMessageListener(listener)
    }

    fun leaveRoom() {
        if (listener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(listener)
            listener = null
        }
        // roomId is not cleared, so each further leaveRoom call asks the client to leave the same
        // room again.
        if (roomId != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(roomId)
        }
    }
}
