/*
 * Customizes the library's conversation list screen. After the base view setup, it styles the
 * title bar's logo and status views from the global avatar config and then rebuilds the title bar.
 * It also reloads the list once the user list call invokes its callback. Logo taps are forwarded
 * to a listener supplied from outside through setLogoClickListener; until one is set, taps do
 * nothing.
 */
package com.sellatec.com.ui.ease.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.common.extensions.dpToPx
import com.hyphenate.easeui.configs.setAvatarStyle
import com.hyphenate.easeui.configs.setStatusStyle
import com.hyphenate.easeui.feature.conversation.EaseConversationListFragment
import com.sellatec.com.R
import com.sellatec.com.ui.ease.UIKitManager

class ConversationListFragment : EaseConversationListFragment() {
    private val tag = "ConversationListFragmen"

    private var logoClickListener: (() -> Unit)? = null

    private fun setupTitleBar() {
        binding?.titleConversations?.apply {
            // Only when a user is signed in is the logo turned into a return arrow, the status dot
            // hidden and the title centered; the toolbar menu is cleared either way.
            if (EaseIM.getCurrentUser() != null) {
                setLogoStatusMargin(end = -1, bottom = -1)
                statusView.visibility = View.GONE
                setLogoStatusSize(20)
                setLogo(R.mipmap.home_ic_return_black)
                val logoLp = logoView?.layoutParams as? ViewGroup.MarginLayoutParams
                logoLp?.marginStart = 12.dpToPx(mContext)
                titleView.text = getString(R.string.chat)
                titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // Stretch the title across the bar so it is centered horizontally
                (titleView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // The lambda reads the field at click time, so a listener set after this point
                // still takes effect.
                setLogoClickListener { logoClickListener?.invoke() }
            }
            val menuItem = toolBar.menu
            // Removes any menu entries the base fragment placed on the toolbar.
            menuItem.clear()
        }
    }

    fun setLogoClickListener(listener: () -> Unit) {
        logoClickListener = listener
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding?.titleConversations?.apply {
            // Status styling is applied before setupTitleBar, which may then hide statusView again
            // when a user is present.
            EaseIM.getConfig()?.avatarConfig?.setAvatarStyle(logoView)
            EaseIM.getConfig()?.avatarConfig?.setStatusStyle(
                statusView,
                2.dpToPx(mContext),
                ContextCompat.getColor(
                    mContext,
                    R.color.color_2A252E
                )
            )
            setupTitleBar()
            // refreshData runs from the callback passed to getUserList, so the list is redrawn
            // only when that call invokes it.
            UIKitManager.getUserList {
                refreshData()
            }
        }
    }

}
