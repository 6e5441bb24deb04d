/*
 * Draws a chat row for custom messages that carry an agent application or agency invitation, and
 * lets the receiver agree or reject it. The layout is chosen from the type when the row is
 * inflated. onSetUpView then reads the custom data from the message body, fills the card and shows
 * one of three states: waiting, action buttons or final result. Both button clicks pass applyId
 * either to CustomViewmodel, whose LiveData observers finish the action, or to CustomHelper, whose
 * callback finishes it. The finishing step is sendResponse, which sends a text reply, writes the
 * result back into the shown message and calls updateCall.
 */
package com.sellatec.com.ui.ease.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import com.gooey.common.ext.resString
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.common.extensions.dpToPx
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.sellatec.com.R
import com.sellatec.com.base.api.bean.response.getCustomData
import com.sellatec.com.base.api.helper.CustomHelper
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils

// Type codes: 10003/10004 are agent applications, 10007/10008 are agency invitations.
@SuppressLint("ViewConstructor")
class CustomTypeChatRow(
    context: Context,
    isSender: Boolean,
    private val type: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val msgId: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    EaseChatRow(context, attrs, defStyleAttr, isSender) {

    /**
     * Types 10004 and 10007 always use the left layout, and 10003 and 10008 always use the right
     * one, whatever isSender is. Any other type follows isSender. For example, a received 10003
     * (isSender false) is still drawn on the right.
     */
    private val layout: Int
        get() {
            Log.e("EaseChatRow", "getType: debugging " + type + " " + isSender)
            return if (type == 10004 || type == 10007)
                R.layout.custom_left_15_17
            else if (type == 10003 || type == 10008 || isSender)
                R.layout.custom_right_15_17
            else R.layout.custom_left_15_17
        }

    /**
     * These lookups are lazy, so they run only after onInflateView has added the layout. The first
     * result of each lookup is cached for the life of the row.
     */
    private val contentHeadImage by lazy { findViewById<ImageView>(R.id.image_custom_1) }
    private val headImage by lazy { findViewById<ImageView>(R.id.image_head) }
    private val nameText by lazy { findViewById<TextView>(R.id.text_custom_name) }
    private val idText by lazy { findViewById<TextView>(R.id.text_custom_id) }
    private val titleText by lazy { findViewById<TextView>(R.id.text_title) }
    private val rejectText by lazy { findViewById<TextView>(R.id.text_custom_reject) }
    private val agreeText by lazy { findViewById<TextView>(R.id.text_custom_agree) }
    private val resultText by lazy { findViewById<TextView>(R.id.text_result) }
    private val lineView by lazy { findViewById<View>(R.id.view_line_1) }
    private val awaitText by lazy { findViewById<TextView>(R.id.text_awaiting) }
    private val resultGroup by lazy { findViewById<Group>(R.id.group_result) }

    /**
     * Types 10003 and 10004 get the application title, 10007 and 10008 get the invitation title,
     * and any other type gets the generic tip string.
     */
    private val text: String
        get() {
            return when {
                type == 10003 || type == 10004 -> resString(R.string.apply_to_become_agent)
                type == 10007 || type == 10008 -> resString(R.string.invite_you_to_join_my_agency)
                else -> resString(R.string.tip)
            }
        }

    /**
     * Set in onSetUpView from the custom data and read by both click handlers. It stays empty
     * until a message with data has been set up.
     */
    private var applyId = ""

    /**
     * Makes sure the LiveData observers are added to lifecycleOwner only once, even if onSetUpView
     * runs again for this row. The click listeners are simply replaced each time.
     */
    private var observersBound = false

    private val viewmodel by lazy { CustomViewmodel() }

    /**
     * Called after a decision is sent, with the reply message and this row's position.
     */
    var updateCall: ((EMMessage, Int) -> Unit)? = null


    override fun onInflateView() {
        inflater.inflate(layout, this)
    }

    override fun onSetUpView() {
        val currentMessage = message
        if (currentMessage != null) {
            val body = currentMessage.body
            if (body != null && body is EMCustomMessageBody) {
                val data = body.getCustomData()
                if (data != null) {
                    Log.e("EaseChatRow", "onSetUpView: debugging " + data)
                    applyId = data.applyId.toString()
                    // The user id triggers a profile load whose avatar reaches headImage through
                    // the userBean observer. The avatar in the message data goes to
                    // contentHeadImage instead.
                    data.userId?.let {
                        viewmodel.loadUserInfo(it.toLong())
                    }
                    data.avatar?.let { GlideUtils.loadRoundedImage(it, contentHeadImage, 8.dpToPx(context)) }
                    nameText.setText(data.nickname)
                    idText.setText(data.userId.toString())
                    titleText.text = text
                    // With no result yet, the sender sees the waiting text and the receiver sees
                    // the agree/reject group. A stored result of "0" shows reject, and any other
                    // non-empty value shows agree.
                    if (data.result.isNullOrEmpty()) {
                        if (isSender) {
                            awaitText.visibility = View.VISIBLE
                            lineView.visibility = View.VISIBLE
                            resultGroup.visibility = View.GONE
                            resultText.visibility = View.GONE
                        } else {
                            awaitText.visibility = View.GONE
                            lineView.visibility = View.GONE
                            resultGroup.visibility = View.VISIBLE
                            resultText.visibility = View.GONE
                        }
                    } else {
                        showResultViews()
                        resultText.setText(resString(if (data.result == "0") R.string.reject else R.string.agree))
                    }
                }
                // Runs whenever the body is an EMCustomMessageBody, even if getCustomData returned
                // null.
                bindListeners()
            }
        }
    }

    private fun bindListeners() {
        if (!observersBound) {
        observersBound = true
        viewmodel.userBean.observe(lifecycleOwner) {
            GlideUtils.loadRoundedImage(it.userInfoRespVO.avatar, headImage, 8)
        }

        // agreeDredge and refuseDredge fire after the viewmodel's agree or reject call for types
        // 10003 and 10004. They switch the row to the result view and send the reply.
        viewmodel.agreeDredge.observe(lifecycleOwner) {
            showResultViews()
            resultText.setText(resString(R.string.agree))
            sendResponse(resString(R.string.agree))

        }
        viewmodel.refuseDredge.observe(lifecycleOwner) {
            showResultViews()
            resultText.setText(resString(R.string.reject))
            sendResponse(resString(R.string.reject))
        }
        }


        // Types 10003 and 10004 go through the viewmodel, and their outcome arrives through the
        // observers above. Types 10007 and 10008 reply only when CustomHelper's callback reports
        // true. Any other type does nothing on click.
        rejectText.setOnClickListener { view ->
            Log.e("EaseChatRow", "setListener: debugging " + applyId + " " + type)
            if (type == 10003 || type == 10004) {

                viewmodel.rejectAgentInvitation(applyId)

            } else if (type == 10007 || type == 10008) {
                CustomHelper.agentInvitationRejectService(applyId) { it ->
                    if (it) {
                        sendResponse(resString(R.string.reject))
                    }
                }
            }
        }
        agreeText.setOnClickListener { view ->
            Log.e("EaseChatRow", "setListener: debugging " + applyId + " " + type)
            if (type == 10003 || type == 10004) {

                viewmodel.agreeAgentInvitation(applyId)

            } else if (type == 10007 || type == 10008) {

                CustomHelper.agentInvitationAgreeService(applyId) { ok ->
                    if (ok) {
                        sendResponse(resString(R.string.agree))
                    }
                }
            }

        }
    }

    /**
     * The reply's text is the localized agree or reject string. Its "result" attribute is derived
     * by comparing that string with the agree string: passing resString(R.string.agree) gives "1"
     * here and updateResult("1"), and any other text gives "0". The "messID" attribute carries the
     * msgId the row was built with.
     */
    private fun sendResponse(result: String) {
        if (message?.body is EMCustomMessageBody) {
            val mbody = message?.body as EMCustomMessageBody
            val exts = (mbody.getParams()["exts"] as String?)
            val data = mbody.getCustomData()
            val message = EMMessage.createTextSendMessage(result, data?.userId.toString())
            ToastUtils.showTaost("传递的信息== $result ${this.message?.msgId}")
            // 1 = agree, 0 = reject
            message.setAttribute("result", if (result == resString(R.string.agree)) "1" else "0")
            message.setAttribute("messID", msgId)
            EMClient.getInstance().chatManager().sendMessage(message)
            updateResult(if (result != resString(R.string.agree)) "0" else "1")
            updateCall?.invoke(message, position)
        }
    }

    /**
     * Final state: the waiting text and buttons are hidden, and the divider and result text are
     * shown.
     */
    private fun showResultViews() {
        awaitText.visibility = View.GONE
        lineView.visibility = View.VISIBLE
        resultGroup.visibility = View.GONE
        resultText.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the "exts" JSON from the current custom data fields plus the new result ("1" agree,
     * "0" reject). The new map replaces the params of the displayed message's body.
     */
    fun updateResult(result: String) {
        if (message?.body is EMCustomMessageBody) {
            val mbody = message?.body as EMCustomMessageBody
            val data = mbody.getCustomData()
            // 1 = agree, 0 = reject
            val param = mapOf(
                "exts" to GsonUtils.toJson(
                    mapOf(
                        "applyId" to data?.applyId,
                        "avatar" to data?.avatar,
                        "content" to data?.content,
                        "nickname" to data?.nickname,
                        "status" to data?.status,
                        "timestamp" to data?.timestamp,
                        "title" to data?.title,
                        "type" to data?.type,
                        "userId" to data?.userId,
                        "result" to result
                    )
                )
            )

            val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
            val body = EMCustomMessageBody("ext")
            body.setParams(param)
            message.addBody(body)
            message.to = data?.userId?.toString()
            message.chatType = EMMessage.ChatType.Chat
            (this.message!!.body as EMCustomMessageBody).setParams(param)
            EMClient.getInstance().chatManager().updateMessage(this.message)
        }
    }
}
