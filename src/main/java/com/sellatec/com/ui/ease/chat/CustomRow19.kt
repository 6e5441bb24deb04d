/*
 * Shows a chat row for a custom message that carries a user's id, nickname, result text and
 * avatar, using the right-hand layout when the current user sent it and the left-hand one
 * otherwise. onSetUpView asks the view model for the sender's profile, fills the views from the
 * parsed custom body and stores the id in roomId. It then calls setListener, which binds the
 * profile observer and a tap that opens the live chat screen with that id. Views are looked up
 * lazily, so they resolve only after onInflateView has added the layout.
 */
package com.sellatec.com.ui.ease.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.gooey.common.ext.onClick
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.easeui.common.extensions.dpToPx
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.sellatec.com.R
import com.sellatec.com.base.api.bean.response.getCustomData
import com.sellatec.com.ui.ease.UIKitManager
import com.sellatec.com.ui.livingroom.live.ActivityChatLive
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

/**
 * The LifecycleOwner lets the row observe the sender's profile through the view model.
 */
@SuppressLint("ViewConstructor")
class CustomRow19(
    context: Context, isSender: Boolean, private val lifecycleOwner: LifecycleOwner,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : EaseChatRow(context, attrs, defStyle, isSender) {
    private val nameText: TextView by lazy {
        findViewById(R.id.text_custom_name)
    }
    private val idText: TextView by lazy {
        findViewById(R.id.text_custom_id)
    }
    private val typeText: TextView by lazy {
        findViewById(R.id.text_chatting)
    }
    private val contentHeadImage: ImageView by lazy {
        findViewById(R.id.image_custom_1)
    }

    private val headImage: ImageView by lazy {
        findViewById(R.id.image_head)
    }

    private val contentLayout: ConstraintLayout by lazy {
        findViewById(R.id.cl_content)
    }

    private val viewmodel: CustomViewmodel by lazy {
        CustomViewmodel()
    }

    /**
     * Holds -1 until a custom body with a userId is parsed, and the tap handler sends it as a Long
     * extra.
     */
    private var roomId = -1

    @SuppressLint("SetTextI18n")
    private fun setListener() {

        val userInfoRespVO = viewmodel.userBean
        // Each setup calls setListener again, so earlier observers are cleared first to keep
        // avatar callbacks from stacking up.
        userInfoRespVO.removeObservers(lifecycleOwner)
        userInfoRespVO.observe(lifecycleOwner) {
            // This radius of 8 is passed as given, while contentHeadImage's radius is first
            // converted from dp.
            GlideUtils.loadRoundedImage(it.userInfoRespVO.avatar,headImage,8)
        }
        // roomId is read when the tap happens, so the tap uses the value from the latest bind.
        onClick(contentLayout){
            ActivityUtils.startActivity(Intent(context, ActivityChatLive::class.java).apply {
                putExtra("roomId", roomId.toLong())
            })
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onInflateView() {
        inflater.inflate(
            if (isSender()) R.layout.custom_right_19 else R.layout.custom_left_19,
            this
        )
    }


    @SuppressLint("SetTextI18n")
    override fun onSetUpView() {
        message?.from?.let {
            // The sender id must be numeric text, because toLong throws on anything else.
            viewmodel.loadUserInfo(it.toLong())
        }
        UIKitManager.refreshUserList()
        message?.let {
            val body = it.body
            // For any other body type, the views and roomId keep their values from the previous
            // bind.
            if (body != null && body is EMCustomMessageBody) {
                val chatCustomMessage = body.getCustomData()
                if (chatCustomMessage != null) {
                    idText.text=chatCustomMessage.userId.toString()
                    nameText.text=chatCustomMessage.nickname
                    // The parsed userId also serves as the room id opened on tap, and a null
                    // userId sets it back to -1.
                    roomId = chatCustomMessage.userId ?: -1
                    typeText.text=chatCustomMessage.result
                    // A null avatar leaves contentHeadImage showing whatever image it held before.
                    chatCustomMessage.avatar?.let {
                        GlideUtils.loadRoundedImage(
                            it,
                            contentHeadImage, 8.dpToPx(context)
                        )
                    }

                }
            }
        }
        // This runs even when the message or its body is absent, so the tap still opens with the
        // current roomId.
        setListener()
    }
}
