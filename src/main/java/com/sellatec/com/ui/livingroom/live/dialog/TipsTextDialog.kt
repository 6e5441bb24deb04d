/*
 * Centered confirm dialog built on the exit layout. The title comes from the arguments, the accept
 * button's text from setContent, and the accept action from setAcceptListener. Both buttons
 * dismiss the dialog, and accept then runs the stored callback if one was set.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gooey.common.ext.click
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogExitBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog

class TipsTextDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var mBinding: DialogExitBinding
    private var acceptListener: (() -> Unit)? = null
    /**
     * Keeps the base config but uses the DialogAnimNo window animation and centers the window.
     */
    override fun createConfig(): BaseConfigDialog {
        return super.createConfig().apply {
            //设置入场离场动画
            windowAnimations = R.style.DialogAnimNo
            //Gravity
            gravity = Gravity.CENTER
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DialogExitBinding.inflate(inflater, parent, false)
        return mBinding.root
    }

    companion object {
        fun newInstance(title: String): TipsTextDialog {
            val args = Bundle()
            args.putString("title", title)
            val fragment = TipsTextDialog()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Writes straight to the binding, so it only works once createContentView has run. Calling it
     * before the view exists fails on the uninitialized lateinit.
     */
    fun setContent(content: String){
        mBinding.mTvAccept.text=content
    }
    /**
     * Stored in a field, so it may be set before or after show().
     */
    fun setAcceptListener(listener: () -> Unit) {
        this.acceptListener = listener
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { title ->
            val tipText = title.getString("title")
            mBinding.titleText.text = tipText
        }


        mBinding.mTvCancel.click {
            dismiss()
        }
        // The dialog is dismissed first, and the callback then runs. A missing listener is
        // skipped.
        mBinding.mTvAccept.click {
            dismiss()
            acceptListener?.invoke()
        }
    }
}
