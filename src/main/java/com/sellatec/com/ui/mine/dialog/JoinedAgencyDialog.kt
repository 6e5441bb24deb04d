/*
 * Shows a centred, dimmed confirmation dialog for joining an agency, built from a title, message,
 * avatar URL and name passed to the constructor. The values are stored in init and bound to the
 * views in onViewCreated, after createContentView has inflated the binding. Tapping accept
 * dismisses the dialog and then runs onConfirm.
 */
package com.sellatec.com.ui.mine.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.JoinedAgencyDialogBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class JoinedAgencyDialog(title: String, cotent: String, avatar: String, name: String): GeneralFragmentInterfaceDialog() {
    private val title: String
    private val content: String
    private val avatar: String
    private val userName: String
    private lateinit var binding: JoinedAgencyDialogBinding
    var onConfirm: (() -> Unit)? = null

    init {
        this.title = title
        this.content = cotent
        this.avatar = avatar
        this.userName = name
    }

    /**
     * Starts from the base configuration and only overrides the animation, gravity and dimming.
     */
    override fun createConfig(): BaseConfigDialog {
        val config = super.createConfig()
        config.windowAnimations = R.style.DialogAnimNo
        config.gravity = Gravity.CENTER
        config.isDimmed = true
        return config
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JoinedAgencyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = title
        // An empty title hides its view entirely instead of leaving a blank line.
        binding.titleText.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.contentText.text = content
        GlideUtils.loadImageWithPlaceholder(avatar, binding.avatar)
        binding.nameText.text = userName
        // Shows today's date at display time, formatted as year-month-day, not a date passed in by
        // the caller.
        binding.timeText.text = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd")

        binding.acceptText.onClick {
            // Dismiss runs first, so onConfirm is invoked after the dialog has been asked to
            // close.
            dismiss()
            onConfirm?.invoke()
        }
    }
}
