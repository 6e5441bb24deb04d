/*
 * Singleton listener on the Hyphenate chat client that turns incoming messages into app events.
 * registerListener attaches it; unregisterListener and release detach it, and release also leaves
 * the common room. Command messages from admin to the current user are parsed as LogUploadBean and
 * posted to the feed view model's shared cache. Every normal message updates the shared result and
 * message-id fields. Chat-room text messages from the common room are then parsed as
 * BaseImMessageBean and, by type, rebroadcast locally. Both handlers do their work in a
 * GlobalScope coroutine on the IO dispatcher.
 */
package com.sellatec.com.ui.livingroom.live.im

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.sellatec.com.ApplicationBase
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.bean.BaseImMessageBean
import com.sellatec.com.ui.livingroom.live.bean.LiveGiftMsgSendBean
import com.sellatec.com.ui.livingroom.live.bean.LogUploadBean
import com.sellatec.com.ui.livingroom.live.bean.toLoginBean
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *
 * 消息生命周期管理器
 */
object MessageChatManager : EMMessageListener {
    private const val TAG = "MessageChatManager"
    /**
     * Both fields are overwritten by every message onMessageReceived handles, so they hold the
     * values of the last one processed; a message lacking the attribute overwrites them with the
     * default.
     */
    private var result = ""
    private var messId = ""
    fun getMessId(): String {
        return messId
    }

    fun getResult(): String {
        return result
    }

    /**
     * Until this runs, neither handler below receives messages.
     */
    fun registerListener() {
        EMClient.getInstance().chatManager().addMessageListener(this)
    }

    fun setMessId(id: String) {
        messId = id
    }

    fun setResult(result: String) {
        this.result = result
    }

    /**
     * Unlike unregisterListener, release also leaves the common chat room.
     */
    fun release() {
        EMClient.getInstance().chatManager().removeMessageListener(this)
        MessageManager.leaveCommonRoom()
    }

    fun unregisterListener() {
        EMClient.getInstance().chatManager().removeMessageListener(this)
    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        super.onCmdMessageReceived(messages)

        LogUtils.d(TAG, "消息全栈消息>>>${messages?.joinToString { it.toString() }}")
        // The try covers only the launch call; the coroutine body runs later on an IO thread,
        // outside this block.
        try {
            GlobalScope.launch(Dispatchers.IO) {
                messages?.forEach {
                    LogUtils.d(TAG, "zhou 消息全栈消息>>>${it.type}" + ">>>" + it.conversationId() + ">>>${it}")
                    // Only messages that have a body, come from the sender id admin and are
                    // addressed to the logged-in user id are handled.
                    if (it.body != null && it.from == "admin" && it.to == UserConfig.getInstance().getUserId()) {
                        //admin 发给当前用户的命令消息
                        val logUploadBean: LogUploadBean? = GsonUtils.fromJsonClass(
                            (it.body as? EMCmdMessageBody)?.action(),
                            LogUploadBean::class.java
                        )
                        // Only a non-null parse result is converted with toLoginBean and posted.
                        logUploadBean?.let { bean ->
                            ApplicationBase.feedViewModel.getSharedCache().postValue(bean.toLoginBean())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {

        LogUtils.d(TAG, "消息全栈消息>>> debugging${messages?.joinToString()}")

        try {
            GlobalScope.launch(Dispatchers.IO) {
                messages?.forEach {
                    // Every message, whatever its type or room, updates these shared fields before
                    // any filtering.
                    setResult(it.getStringAttribute("result", ""))
                    setMessId(it.getStringAttribute("messID", ""))
                    if (it.body != null) {
                        if (it.body is EMCustomMessageBody) {
                            LogUtils.d(
                                TAG,
                                "消息全栈消息>>> ${(it.body as EMCustomMessageBody).params}"
                            )
                            val params = if (it.body is EMCustomMessageBody) (it.body as EMCustomMessageBody).params.keys else null
                            val paramsValue = if (it.body is EMCustomMessageBody) (it.body as EMCustomMessageBody).params.values else null
                            val event = if (it.body is EMCustomMessageBody) (it.body as EMCustomMessageBody).event() else ""
                            LogUtils.d(
                                TAG,
                                "消息全栈消息>>> ${params}>>> ${paramsValue}>>> ${event}"
                            )
                        }
                        // Apart from setting the fields and logging, only messages in the common
                        // room are handled.
                        if (it.conversationId() == MessageManager.getCommonRoomId()) {
                            LogUtils.d(
                                TAG,
                                "消息全栈消息>>>" + it.conversationId() + ">>>" + it.body
                            )
                            if (it.chatType == EMMessage.ChatType.ChatRoom && it.type == EMMessage.Type.TXT) {
                                //按消息类型分发聊天室文本消息
                                val message = GsonUtils.fromJsonClass(
                                    (it.body as? EMTextMessageBody)?.message,
                                    BaseImMessageBean::class.java
                                )
                                // The raw JSON is kept so each branch can parse it again into its
                                // own bean type.
                                val content = (it.body as? EMTextMessageBody)?.message
                                // A failed parse gives a null type, which falls into the empty
                                // else branch.
                                when (message?.type) {
                                    // Type 7 is parsed as LiveGiftMsgSendBean. For example, such a
                                    // payload from another user's id is broadcast with
                                    // giftScreenAction, while the same payload from the current
                                    // user is dropped.
                                    7 -> {
                                        LogUtils.d(
                                            TAG,
                                            "消息全栈消息>>>" + it.conversationId() + ">>>" + it.body
                                        )
                                        val data: LiveGiftMsgSendBean? = GsonUtils.fromJsonClass(
                                            content,
                                            LiveGiftMsgSendBean::class.java
                                        )
                                        data?.let {
                                            // 不转发自己发送的消息
                                            if (it.userInfo.id != UserConfig.getInstance()
                                                    .getUserId().toLong()
                                            ) {
                                                val intent: android.content.Intent =
                                                    android.content.Intent(LiveConstants.giftScreenAction)
                                                intent.putExtra("data", it) // 这里的key应该与接收端一致
                                                LocalBroadcastManager.getInstance(Utils.getContext())
                                                    .sendBroadcast(intent)
                                            }
                                        }
                                    }
                                    // Type 14 is broadcast with winScreenAction only when
                                    // CONST_ISGM is set, and unlike type 7 it is sent even for the
                                    // current user's own messages.
                                    14 -> {
                                        if (LiveConstants.CONST_ISGM) {
                                            val data: LiveGiftMsgSendBean? = GsonUtils.fromJsonClass(
                                                content,
                                                LiveGiftMsgSendBean::class.java
                                            )
                                            data?.let {
                                                val intent: android.content.Intent =
                                                    android.content.Intent(LiveConstants.winScreenAction)
                                                intent.putExtra("data", it) // 这里的key应该与接收端一致
                                                LocalBroadcastManager.getInstance(Utils.getContext())
                                                    .sendBroadcast(intent)
                                            }
                                        }
                                    }

                                    else -> {

                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
