/*
 * Shows a plain confirmation Dialog whose title, message and button texts are filled in once, in
 * init, from the constructor arguments. Each button runs its listener, if one is set, and then
 * dismisses. onStart then sizes and centers the window.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gooey.common.ext.dp
import com.gooey.common.ext.getScreenSize
import com.gooey.common.ext.onClick
import com.gooey.common.ext.toResString
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogCommonBinding
import kotlin.math.min

class CommonDialog(
    mContext: Context,
    mTitle: String = "",
    mContent: String = "",
    private val gravity: Int = Gravity.CENTER,
    private val mCancelStr: String = R.string.cancel.toResString(),
    private val mAcceptStr: String = R.string.confirm.toResString(),
) : Dialog(mContext) {
    /**
     * Inflated during construction so that init can fill it.
     */
    private val binding: DialogCommonBinding = DialogCommonBinding.inflate(layoutInflater)
    /**
     * Read only when a button is tapped, so it may be assigned after the dialog is built.
     */
    var cancelListener: (() -> Unit)? = null
    var acceptListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(true)
        binding.apply {
            mTvTitle.text = mTitle
            mTvContent.text = mContent
            // The gravity argument aligns only the message text; onStart always centers the window
            // itself.
            mTvContent.gravity = gravity
            mTvCancel.text = mCancelStr
            // An empty title hides the title view, and an empty cancel text hides the cancel
            // button, leaving accept alone.
            mTvTitle.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
            mTvCancel.visibility = if (!TextUtils.isEmpty(mCancelStr)) View.VISIBLE else View.GONE
            mTvAccept.text = mAcceptStr
            mTvCancel.onClick {
                cancelListener?.invoke()
                dismiss()
            }
            mTvAccept.onClick {
                acceptListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val screenSize = context.getScreenSize()
        window?.run {
            // Width is screen width minus 80dp, capped at screen height: at density 3 on a
            // 1080x1920 screen that is min(840, 1920) = 840px, and in landscape 1920x1080 it is
            // min(1680, 1080) = 1080px.
            setLayout(min(screenSize.x - 80.dp.toInt(), screenSize.y), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
