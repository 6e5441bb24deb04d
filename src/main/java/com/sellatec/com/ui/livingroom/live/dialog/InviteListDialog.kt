/*
 * Shows a dialog that lists the users the signed-in chat account has one-to-one conversations
 * with, and gives each user an invite button. On view creation it reads the room id, cover, title
 * and type from the arguments that newInstance builds, then wires the close button. It then
 * collects conversation ids from the chat SDK's sorted conversation list, asks the view model for
 * those users' details and renders them through showUsers. Tapping invite sends that user a custom
 * chat message that carries the room fields as JSON. The room fields must be read before any
 * invite is sent, because sendInviteMessage reads them when it builds the message.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gooey.common.ext.onClick
import com.gooey.common.ext.resString
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogSeatLsitApplyBinding
import com.sellatec.com.databinding.ItemInviteUserEnterRoomBinding
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils

class InviteListDialog : GeneralFragmentInterfaceDialog() {

    private lateinit var binding: DialogSeatLsitApplyBinding
    /**
     * Holds the list currently on screen and is replaced as a whole on each showUsers call.
     */
    private var users = mutableListOf<UserEntityBean>()
    private var conversationIds = mutableListOf<String>()
    private val viewModel by lazy { LiveViewModel.of(this) }
    /**
     * A value of -1 means no room, and sendInviteMessage drops every invite while it holds.
     */
    private var roomId = -1L
    private var cover: String? = null
    private var title: String? = null
    private var type: String? = null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSeatLsitApplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each call builds a new adapter. The empty placeholder is visible only when the incoming list
     * has no entries, for example when zero users come back.
     */
    private fun showUsers(users: List<UserEntityBean>) {
        this.users.clear()
        this.users.addAll(users)
        val adapter = CommonAdapter<UserEntityBean, ItemInviteUserEnterRoomBinding>({
            ItemInviteUserEnterRoomBinding.inflate(LayoutInflater.from(it.context), it, false)
        }) { holder, item ->
            GlideUtils.loadImage(item.avatar, (holder.binding as ItemInviteUserEnterRoomBinding).mIvAvatar)
            (holder.binding as ItemInviteUserEnterRoomBinding).nameText.text = item.nickname
            (holder.binding as ItemInviteUserEnterRoomBinding).tvInvite.onClick {
                sendInviteMessage(item.id.toString())
                // This toast is shown even when sendInviteMessage returned early because roomId
                // was -1.
                ToastUtils.showShort(resString(R.string.send_successful))
            }
        }
        binding.llFortuneNullList.visibility = if (this.users.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setData(this.users)
    }

    private fun sendInviteMessage(to: String) {
        if (roomId == -1L) return
        // The room's cover and title go into avatar and nickname, the room id into userId, and the
        // type argument into result. The value 19 is sent as type, and the remaining keys hold -1
        // or empty strings.
        val ext = mapOf(
            "applyId" to -1,
            "avatar" to cover,
            "content" to "",
            "nickname" to title,
            "status" to -1,
            "timestamp" to -1,
            "title" to "",
            "userId" to roomId,
            "type" to 19,
            "result" to type
        )
        // The whole ext map becomes a single JSON string under the key exts, so a receiver must
        // parse that string to read any field.
        val map = mapOf("exts" to GsonUtils.toJson(ext))
        val customMessage = EMCustomMessageBody("ext")
        customMessage.params = map
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        message.addBody(customMessage)
        //收信人
        message.to = to
        //单聊
        message.chatType = EMMessage.ChatType.Chat
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    private fun initData() {
        // The iterator's remove deletes group conversations from this list in place, which leaves
        // only one-to-one chats. Removing items inside forEach would throw
        // ConcurrentModificationException.
        val originalList : MutableList<EMConversation> = EMClient.getInstance().chatManager().allConversationsBySort
        originalList.iterator().let {
            while (it.hasNext()) {
                val conversation = it.next()
                if (conversation.isGroup) {
                    it.remove()
                }
            }
        }
        conversationIds.clear()
        // A conversation with no last message adds no id, because each id is taken from the
        // conversationId of its last message.
        originalList.forEach { it ->
            it?.let {
                it.lastMessage?.let {
                    it.conversationId()?.let {
                        conversationIds.add(it)
                    }
                }
            }
        }
        // The ids are joined with commas, so ids a and b are sent as a,b. With no ids, no request
        // is made and showUsers never runs. A null result also leaves the screen unchanged.
        if (conversationIds.size > 0) {
            viewModel.getUsersInfo(conversationIds.joinToString(",")) { users ->
                if (users != null) {
                    showUsers(users)
                }
            }
        }
    }

    fun initCloseButton() {
        binding.ivTopClose.onClick {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing string arguments become empty strings, so after this point cover, title and type
        // are never null.
        roomId = arguments?.getLong("roomId") ?: -1L
        cover = arguments?.getString("cover") ?: ""
        title = arguments?.getString("title") ?: ""
        type = arguments?.getString("type") ?: ""
        initCloseButton()
        initData()
    }

    companion object {
        fun newInstance(
            roomId: Long,
            cover: String,
            title: String,
            type: String,
        ): InviteListDialog {
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putString("cover", cover)
            args.putString("title", title)
            args.putString("type", type)
            val fragment = InviteListDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
