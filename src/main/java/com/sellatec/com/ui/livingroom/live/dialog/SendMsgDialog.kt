/*
 * A bottom-anchored input dialog that sends a text chat message to a room through MessageManager.
 * newInstance stores the room id in the arguments, and onViewCreated reads it and wires both the
 * keyboard send action and the send button to sendTextMessage. That method builds a JSON payload
 * from the current user's UserConfig data. Only after the send succeeds is the same payload parsed
 * into a LiveChatBean and pushed into the activity-scoped LiveViewModel, after which the keyboard
 * is hidden and the dialog closes. On failure, a toast is shown and the dialog stays open.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.LayoutSendTextMsgDialogBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.im.MessageManager
import com.sellatec.com.ui.livingroom.live.im.MessageSendCallback
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 发送文本消息的输入弹框
 */
class SendMsgDialog : GeneralFragmentInterfaceDialog() {
    /**
     * Set in onViewCreated; while it is null or empty, sendTextMessage sends nothing.
     */
    private var roomId: String? = null
    private lateinit var binding: LayoutSendTextMsgDialogBinding
    private val liveViewModel: LiveViewModel by lazy { LiveViewModel.fromActivity(requireActivity()) }

    private fun sendTextMessage(content: String) {
        if (!roomId.isNullOrEmpty()) {
            val contentJson = JSONObject()
            contentJson.put("type",-1)
            contentJson.put("content", content)
            contentJson.put("nickname", UserConfig.getInstance().userName)
            contentJson.put("gender", UserConfig.getInstance().userBean.userInfoRespVO.gender)
            contentJson.put("userId", UserConfig.getInstance().userId)
            contentJson.put("userLevel", UserConfig.getInstance().getUserLv())
            contentJson.put("anchorLevel", UserConfig.getInstance().getAnchorLv())
            MessageManager.sendMessage(roomId!!, contentJson.toString(), object : MessageSendCallback {
                override fun onSuccess() {

                    // The callback can arrive after the dialog is detached; with no activity, the
                    // local echo, the keyboard hiding and the dismiss are all skipped.
                    val act = activity ?: return
                    // The activity's lifecycleScope runs this block on the main thread, which
                    // LiveData.setValue requires whatever thread the callback came on, and it
                    // cancels the block if the activity is destroyed.
                    act.lifecycleScope.launch {
                        val liveChatBean = GsonUtils.fromJsonClass(contentJson.toString(), LiveChatBean::class.java)
                        // Publishing to the activity-scoped chat text LiveData hands the sent
                        // message to that data's observers outside this dialog.
                        LiveViewModel.fromActivity(act).getChatRoomTxtData().setValue(liveChatBean)
                        view?.let { v ->
                            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //隐藏软键盘
                            imm.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                        dismiss()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // The application context is used because the fragment may no longer be
                    // attached when the error arrives; the typed text is kept for another try.
                    ToastUtils.showTaost(Utils.appContext(), message)
                }

            })
        }

    }


    override fun createConfig(): BaseConfigDialog {
        return super.createConfig().apply {
            windowAnimations = R.style.BottomAnimDialog
            gravity = Gravity.BOTTOM
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutSendTextMsgDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: the keyboard is forced open and the
        // window resizes so the bottom-anchored input stays above it.
        dialog?.let { it ->
            it.window?.let { window ->
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomId = arguments?.getString("roomId")
        // Together with the ALWAYS_VISIBLE mode set in onStart, this focus opens the keyboard on
        // this field.
        binding.inputEdit.requestFocus()
        binding.inputEdit?.setHorizontallyScrolling(false)  //允许文本换行显示
        binding.inputEdit?.maxLines = Integer.MAX_VALUE
        // Returning true consumes every editor action, not just send; empty text is ignored here.
        binding.inputEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = v.text.toString()

                if (content.isNotEmpty()) {
                    sendTextMessage(content)

                }

            }
            true
        }
        binding.inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the field has text; before the first edit,
                // its state comes from the layout.
                binding.sendText?.isEnabled = !(s.toString().isEmpty())

            }

        })

        binding.sendText?.onClick {
            sendTextMessage(binding.inputEdit?.text.toString())
        }
    }

    companion object {
        fun newInstance(roomId: String): SendMsgDialog {
            val sendMsgDialog = SendMsgDialog()
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            sendMsgDialog.arguments = bundle
            return sendMsgDialog
        }
    }


}
