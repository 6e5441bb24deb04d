// Stand-in for the easeui chat kit: the list of one-to-one conversations, names from the app's profile provider; a tap opens the chat.
package com.hyphenate.easeui.feature.conversation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.databinding.FragmentConversationListLayoutBinding
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.chat.enums.EaseChatType
import com.hyphenate.easeui.feature.conversation.adapter.EaseConversationListAdapter

open class EaseConversationListFragment : Fragment() {

    var binding: FragmentConversationListLayoutBinding? = null
        protected set
    protected lateinit var mContext: Context
    private var listAdapter: EaseConversationListAdapter? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: List<EMMessage>) {
            refreshData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentConversationListLayoutBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
        val args = arguments ?: Bundle()
        binding?.titleConversations?.apply {
            visibility = if (args.getBoolean(KEY_USE_TITLE, true)) View.VISIBLE else View.GONE
            setTitle("Chats")
            setDisplayHomeAsUp(args.getBoolean(KEY_PRESS_BACK, false))
        }
        binding?.searchBar?.visibility = if (args.getBoolean(KEY_USE_SEARCH, false)) View.VISIBLE else View.GONE
        val adapter = listAdapter ?: EaseConversationListAdapter().also { listAdapter = it }
        adapter.setOnItemClickListener { _, position ->
            adapter.getItem(position)?.let {
                // This stub opens every tapped conversation as a one-to-one chat; the kit opens
                // the chat type that matches the conversation.
                EaseChatActivity.actionStart(mContext, it.conversationId(), EaseChatType.SINGLE_CHAT)
            }
        }
        binding?.listConversation?.setAdapter(adapter)
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Reloads the one-to-one conversations, latest first; safe to call from any thread. Profiles
     * the kit lacks are asked of the app's provider and shown once it hands them back.
     */
    fun refreshData() {
        mainHandler.post {
            // This stub lists only one-to-one conversations; the kit's conversation list also
            // shows group and chat room conversations.
            val conversations = EMClient.getInstance().chatManager().allConversationsBySort
                .filter { it.type == EMConversation.EMConversationType.Chat }
            listAdapter?.setData(conversations)
            val unknown = conversations.map { it.conversationId() }.filter { EaseIM.getCachedUser(it) == null }
            if (unknown.isNotEmpty()) {
                EaseIM.getUserProfileProvider()?.fetchUsers(unknown) { profiles ->
                    EaseIM.updateUsersInfo(profiles)
                    mainHandler.post { listAdapter?.notifyDataSetChanged() }
                }
            }
        }
    }

    override fun onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        binding = null
        super.onDestroyView()
    }

    class Builder {
        private val args = Bundle()
        private var customAdapter: EaseConversationListAdapter? = null
        private var customFragment: EaseConversationListFragment? = null

        fun useTitleBar(use: Boolean): Builder {
            args.putBoolean(KEY_USE_TITLE, use)
            return this
        }

        fun enableTitleBarPressBack(enable: Boolean): Builder {
            args.putBoolean(KEY_PRESS_BACK, enable)
            return this
        }

        fun useSearchBar(use: Boolean): Builder {
            args.putBoolean(KEY_USE_SEARCH, use)
            return this
        }

        fun setCustomAdapter(adapter: EaseConversationListAdapter): Builder {
            customAdapter = adapter
            return this
        }

        fun setCustomFragment(fragment: EaseConversationListFragment): Builder {
            customFragment = fragment
            return this
        }

        fun build(): EaseConversationListFragment {
            val fragment = customFragment ?: EaseConversationListFragment()
            fragment.arguments = Bundle(args)
            fragment.listAdapter = customAdapter
            return fragment
        }
    }

    companion object {
        private const val KEY_USE_TITLE = "useTitleBar"
        private const val KEY_PRESS_BACK = "enableTitleBarPressBack"
        private const val KEY_USE_SEARCH = "useSearchBar"
    }
}
