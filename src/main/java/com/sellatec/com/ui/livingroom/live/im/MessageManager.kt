/*
 * Wraps the Hyphenate client for one fixed common chat room and for sending text into chat rooms.
 * The same room id used to join and leave is read by MessageChatManager to filter incoming
 * messages.
 */
package com.sellatec.com.ui.livingroom.live.im

import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage

object MessageManager {
    private var commonRoomId: String? = "264970235346955"

    fun joinCommonRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom(
            commonRoomId,
            object : EMValueCallBack<EMChatRoom> {
                override fun onSuccess(room: EMChatRoom?) {
                }

                // Join results are ignored: a failure is neither reported nor retried.
                override fun onError(i: Int, errorMsg: String) {
                }
            })
    }

    fun getCommonRoomId(): String? {
        return commonRoomId
    }

    fun leaveCommonRoom() {
        if (commonRoomId != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(commonRoomId)
        }
    }

    fun sendMessage(to: String?, content: String, callback: MessageSendCallback?) {
        // A null or empty target returns at once, and the callback is never called.
        if (to == null || to.isEmpty()) return

        val message = EMMessage.createTextSendMessage(content, to)
        message.chatType = EMMessage.ChatType.ChatRoom
        message.priority = EMMessage.EMChatRoomMessagePriority.PriorityHigh// 聊天室消息优先级 最低 (PriorityLow),普通(PriorityNormal)，高(PriorityHigh)

        // Error codes and success go to the optional caller callback; progress is not passed on.
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onError(i: Int, s: String?) {
                if (callback != null) {
                    callback.onError(i, s)
                }
            }

            override fun onProgress(i: Int, s: String?) {
                super.onProgress(i, s)
            }

            override fun onSuccess() {
                if (callback != null) {
                    callback.onSuccess()
                }
            }

        })
        EMClient.getInstance().chatManager().sendMessage(message)
    }
}
