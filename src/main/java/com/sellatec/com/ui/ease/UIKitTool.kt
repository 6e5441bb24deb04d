/*
 * Keeps a shared in-memory list, pulls a user id out of text, and rewrites custom chat messages.
 * setMessages replaces the list contents and getRoomList returns that same mutable list. Both
 * changeMessage extensions run in the caller's coroutine scope. Each one rebuilds a custom body's
 * params through getMap, then on the main dispatcher saves the message locally with updateMessage
 * and sends the change with asyncModifyMessage. Optional callbacks report each step.
 */
package com.sellatec.com.ui.ease

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.sellatec.com.base.api.bean.response.getCustomData
import com.sellatec.com.base.api.bean.response.getMap
import com.sellatec.com.ui.livingroom.live.im.MessageChatManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UIKitTool {

    private val storage = mutableListOf<Any?>()

    fun getRoomList(): List<Any?> {
        // Returns the backing list itself, so a later setMessages changes what earlier callers
        // already hold.
        return this.storage
    }
    /**
     * Reads the text between "userId: " and the next space: "userId: u1 x" gives start 0, id start
     * 8, end 10, result "u1". Returns null if either marker is missing, including when the id ends
     * the input.
     */
    fun parseUserId(input: String): String? {
        val startPattern = "userId: "
        val endPattern = " "

        val startIndex = input.indexOf(startPattern)
        if (startIndex == -1) {
            return null // 起始模式未找到
        }

        // 找到 'userId' 后的字符
        val userIdStartIndex = startIndex + startPattern.length
        // 找到结束模式的索引
        val endIndex = input.indexOf(endPattern, userIdStartIndex)
        if (endIndex == -1) {
            return null // 结束模式未找到
        }

        // 提取 'userId'
        return input.substring(userIdStartIndex, endIndex)
    }

    fun setMessages(items:List<Any?>){
        // Clearing first makes this a full replacement rather than an append.
        this.storage.clear()
        this.storage.addAll(items)
    }

    fun CoroutineScope.changeMessage(eMMessage: EMMessage?, onUpdated: () -> Unit = { },   onModified: () -> Unit = { }){
        launch {
            if (eMMessage != null){
                if (eMMessage.body is EMCustomMessageBody){
                    // The map key comes from MessageChatManager.getResult(); if getCustomData() is
                    // null, null is passed to setParams.
                    val message = (eMMessage.body as EMCustomMessageBody).getCustomData()?.getMap(MessageChatManager.getResult())
                    (eMMessage.body as EMCustomMessageBody).setParams(message)
                    launch(Dispatchers.Main){
                        val result = EMClient.getInstance().chatManager().updateMessage(eMMessage)
                        if (result){
                            // 更新消息成功
                            onUpdated()
                        }
                        // This runs even when updateMessage returned false. onError is empty, so a
                        // failed modify triggers no callback.
                        EMClient.getInstance().chatManager()
                            .asyncModifyMessage(
                                eMMessage.msgId,
                                eMMessage.body,
                                object : EMValueCallBack<EMMessage> {
                                    override fun onSuccess(value: EMMessage) {
                                        onModified()
                                    }

                                    override fun onError(error: Int, errorMsg: String) {

                                    }
                                })
                    }
                }
            }
        }
    }

    fun CoroutineScope.changeMessage(items:List<EMMessage>?, msgId:String, key:String, onUpdated: (Int) ->Unit = { }, onModified: () -> Unit = { }){
        launch {
            if (items != null){
                // The loop does not stop at the first match: every message with msgId is
                // rewritten, and onUpdated receives each one's index in items.
                for ((i,eMMessage) in items.withIndex()){
                    if (msgId == eMMessage.msgId && eMMessage.body is EMCustomMessageBody){
                        // Here the map key is the caller's key rather than
                        // MessageChatManager.getResult().
                        val message = (eMMessage.body as EMCustomMessageBody).getCustomData()?.getMap(key)
                        (eMMessage.body as EMCustomMessageBody).setParams(message)
                        launch(Dispatchers.Main){
                            val result = EMClient.getInstance().chatManager().updateMessage(eMMessage)
                            if (result){
                                // 更新消息成功
                                onUpdated(i)
                            }
                            EMClient.getInstance().chatManager()
                                .asyncModifyMessage(
                                    eMMessage.msgId,
                                    eMMessage.body,
                                    object : EMValueCallBack<EMMessage> {
                                        override fun onSuccess(value: EMMessage) {
                                            onModified()

                                        }

                                        override fun onError(error: Int, errorMsg: String) {

                                        }
                                    })
                        }
                    }
                }
            }
        }

    }
}
