// Stand-in for the easeui chat kit: chat screen, the conversation's messages above an input that sends through the SDK.
package com.hyphenate.easeui.feature.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.databinding.EaseFragmentChatBinding
import com.hyphenate.easeui.feature.chat.adapter.EaseMessagesAdapter
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.menu.chat.EaseChatMenuHelper

open class EaseChatFragment : Fragment() {

    var binding: EaseFragmentChatBinding? = null
        protected set
    protected var conversationId: String? = null
    protected var chatType: EaseChatType = EaseChatType.SINGLE_CHAT
    private var messagesAdapter: EaseMessagesAdapter? = null

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: List<EMMessage>) {
            if (messages.any { it.conversationId() == conversationId }) {
                refreshMessages()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = EaseFragmentChatBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
        conversationId = arguments?.getString(KEY_CONVERSATION_ID)
        chatType = EaseChatType.valueOf(arguments?.getString(KEY_CHAT_TYPE) ?: EaseChatType.SINGLE_CHAT.name)
        val adapter = messagesAdapter ?: EaseMessagesAdapter().also { messagesAdapter = it }
        adapter.setOnItemLongClickListener { view, position ->
            showMenu(view, adapter.getItem(position))
            true
        }
        binding?.layoutChat?.chatMessageListLayout?.setAdapter(adapter)
        binding?.layoutChat?.chatInputMenu?.setOnSendListener { sendTextMessage(it) }
        binding?.titleBar?.setDisplayHomeAsUp(true)
        loadTitle()
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        refreshMessages()
    }

    /** The profile may come from the app's provider, which can block, so it is read off the main thread. */
    private fun loadTitle() {
        val id = conversationId ?: return
        binding?.titleBar?.setTitle(EaseIM.getCachedUser(id)?.getRemarkOrName() ?: id)
        Thread {
            val name = EaseIM.getUser(id)?.getRemarkOrName() ?: return@Thread
            Handler(Looper.getMainLooper()).post { binding?.titleBar?.setTitle(name) }
        }.start()
    }

    /** Shows the conversation's messages, newest last, and marks them read. */
    fun refreshMessages() {
        val conversation = conversationId?.let { EMClient.getInstance().chatManager().getConversation(it) }
        conversation?.markAllMessagesAsRead()
        messagesAdapter?.setData(conversation?.allMessages ?: emptyList())
        binding?.layoutChat?.chatMessageListLayout?.scrollToBottom()
    }

    fun sendTextMessage(content: String) {
        val to = conversationId ?: return
        val message = EMMessage.createTextSendMessage(content, to)
        // This stub always sends a one-to-one message, whatever chatType holds; the kit's chat
        // screen sets the message's chat type to match group and chat room chats as well.
        message.chatType = EMMessage.ChatType.Chat
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                refreshMessages()
            }

            override fun onError(code: Int, error: String?) {
                refreshMessages()
            }
        })
        EMClient.getInstance().chatManager().sendMessage(message)
        refreshMessages()
    }

    open fun onPreMenu(helper: EaseChatMenuHelper?, message: EMMessage?) {
    }

    private fun showMenu(anchor: View, message: EMMessage?) {
        message ?: return
        val popup = PopupMenu(requireContext(), anchor)
        val copyId = menuId("action_chat_copy")
        val deleteId = menuId("action_chat_delete")
        val recallId = menuId("action_chat_recall")
        popup.menu.add(Menu.NONE, copyId, 0, "Copy").isVisible = message.body is EMTextMessageBody
        popup.menu.add(Menu.NONE, deleteId, 1, "Delete")
        popup.menu.add(Menu.NONE, recallId, 2, "Recall").isVisible = message.direct() == EMMessage.Direct.SEND
        // In this stub, picking Select does nothing because no branch below handles it; in the kit
        // it switches the message list into multi-select mode.
        popup.menu.add(Menu.NONE, menuId("action_chat_multi_select"), 3, "Select")
        onPreMenu(EaseChatMenuHelper(popup.menu), message)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                copyId -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, (message.body as? EMTextMessageBody)?.message))
                }
                // In this stub, Recall only deletes the local copy, just as Delete does; the kit
                // recalls the message through the SDK so that it is withdrawn for the other side
                // too.
                deleteId, recallId -> {
                    EMClient.getInstance().chatManager().getConversation(message.conversationId())
                        ?.removeMessage(message.msgId)
                    refreshMessages()
                }
            }
            true
        }
        popup.show()
    }

    /** The menu ids are the app's resources (looked up by name), so its onPreMenu can find them. */
    private fun menuId(name: String): Int = resources.getIdentifier(name, "id", requireContext().packageName)

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        binding = null
        super.onDestroyView()
    }

    class Builder(private val conversationId: String, private val chatType: EaseChatType) {
        private var customAdapter: EaseMessagesAdapter? = null
        private var customFragment: EaseChatFragment? = null

        fun setCustomAdapter(adapter: EaseMessagesAdapter): Builder {
            customAdapter = adapter
            return this
        }

        fun setCustomFragment(fragment: EaseChatFragment): Builder {
            customFragment = fragment
            return this
        }

        fun build(): EaseChatFragment {
            val fragment = customFragment ?: EaseChatFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_CONVERSATION_ID, conversationId)
                putString(KEY_CHAT_TYPE, chatType.name)
            }
            fragment.messagesAdapter = customAdapter
            return fragment
        }
    }

    companion object {
        const val KEY_CONVERSATION_ID = "conversationId"
        const val KEY_CHAT_TYPE = "chatType"
    }
}
