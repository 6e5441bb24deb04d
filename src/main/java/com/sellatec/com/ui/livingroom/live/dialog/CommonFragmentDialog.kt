/*
 * Shows a centered, dimmed confirmation dialog as a fragment, with a title, a message and cancel
 * and confirm buttons. createContentView inflates the binding, and onViewCreated fills it in and
 * wires the buttons. Cancel only dismisses the dialog. Confirm dismisses it and then runs
 * confirmCallback.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gooey.common.ext.onClick
import com.gooey.common.ext.toResString
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogFragmentCommonBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog

/**
 * The constructor arguments are applied in onViewCreated, once the binding has been inflated.
 * Every argument has a default, so the fragment manager can re-create the dialog. A re-created
 * copy has lost its texts and confirmCallback, so it closes at once.
 */
class CommonFragmentDialog(
    private val mTitle: String = "",
    private val mCotent: String = "",
    private val gravity: Int = Gravity.CENTER,
    private val mCancelStr: String = R.string.cancel.toResString(),
    private val mAcceptStr: String = R.string.sure.toResString(),
) : GeneralFragmentInterfaceDialog() {
    /**
     * Set by the caller after construction; it runs after dismiss() has been called, so the dialog
     * is already closing when it fires.
     */
    var confirmCallback: (() -> Unit)? = null

    private lateinit var binding: DialogFragmentCommonBinding

    override fun createConfig(): BaseConfigDialog {
        // Inside apply, gravity names the config's field, not the constructor argument, so the
        // window is always centered; the constructor's gravity only aligns the content text.
        return super.createConfig().apply {
            windowAnimations = R.style.DialogAnimNo
            gravity = Gravity.CENTER
            isDimmed = true
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            // Returning here skips the binding setup, so the copy that is closing gets no texts or
            // click listeners.
            return
        }
        binding.apply {
            // 设置标题和内容
            titleText.text = mTitle
            contentText.text = mCotent
            // 设置内容位置
            contentText.gravity = gravity
            // 设置取消按钮文
            mTvCancel.text = mCancelStr
            // An empty cancel text hides the cancel button, leaving confirm as the only action.
            mTvCancel.visibility = if (TextUtils.isEmpty(mCancelStr)) View.GONE else View.VISIBLE
            mTvAccept.text = mAcceptStr
            mTvCancel.onClick { dismiss() }
            mTvAccept.onClick {
                // Dismissal is requested before the callback, so a callback that opens another
                // dialog does so after this one has started closing.
                dismiss()
                confirmCallback?.invoke()
            }
        }
    }
}
