// Stand-in for the easeui chat kit: activity hosting the chat fragment; subclasses adjust the fragment builder.
package com.hyphenate.easeui.feature.chat.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.feature.chat.EaseChatFragment
import com.hyphenate.easeui.feature.chat.enums.EaseChatType

open class EaseChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val conversationId = intent.getStringExtra(KEY_CONVERSATION_ID).orEmpty()
        val chatType = EaseChatType.valueOf(intent.getStringExtra(KEY_CHAT_TYPE) ?: EaseChatType.SINGLE_CHAT.name)
        val builder = EaseChatFragment.Builder(conversationId, chatType)
        setChildSettings(builder)
        supportFragmentManager.beginTransaction().replace(container.id, builder.build()).commit()
    }

    open fun setChildSettings(builder: EaseChatFragment.Builder) {
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "conversationId"
        private const val KEY_CHAT_TYPE = "chatType"

        /** The intent goes through the app's activity route first. */
        fun actionStart(context: Context, conversationId: String, chatType: EaseChatType) {
            val intent = Intent(context, EaseChatActivity::class.java)
                .putExtra(KEY_CONVERSATION_ID, conversationId)
                .putExtra(KEY_CHAT_TYPE, chatType.name)
            val routed = EaseIM.getCustomActivityRoute()?.getActivityRoute(intent) ?: intent
            if (context !is Activity) {
                routed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(routed)
        }
    }
}
