package com.sellatec.com.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.conversation.EaseConversationListFragment
import com.sellatec.com.R
import com.sellatec.com.ui.ease.list.ConversationListFragment
import com.sellatec.com.ui.ease.list.CustomConversationListAdapter
import com.sellatec.com.ui.mine.event.ActivityHomeTabUpdate
import org.greenrobot.eventbus.EventBus

/**
 * The message tab of the home screen: the IM conversation list. It also keeps the tab's unread
 * badge up to date (ActivityHomeTabUpdate), on each return to the tab and on each new message.
 */
class MessageFragment : Fragment() {

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: List<EMMessage>) {
            postUnreadCount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.fl_message_container) == null) {
            val conversations = EaseConversationListFragment.Builder()
                .useTitleBar(true)
                .enableTitleBarPressBack(false)
                .useSearchBar(false)
                .setCustomAdapter(CustomConversationListAdapter())
                .setCustomFragment(ConversationListFragment())
                .build()
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_message_container, conversations)
                .commit()
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        postUnreadCount()
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        super.onDestroyView()
    }

    private fun postUnreadCount() {
        val unread = EMClient.getInstance().chatManager().allConversationsBySort
            .filter { it.type == EMConversation.EMConversationType.Chat }
            .sumOf { it.unreadMsgCount }
        EventBus.getDefault().postSticky(ActivityHomeTabUpdate(unread))
    }
}
