package com.sellatec.com.ui.mine.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.sellatec.com.R
import com.sellatec.com.databinding.DialogUniversalBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog

/**
 * icon must be a valid drawable resource id, because getDrawable throws on an unknown id.
 * isCanceled is passed straight to the window config's setCancelable.
 * Every argument has a default, so the fragment manager can re-create the dialog. A re-created
 * copy has lost its texts and confirmListener, so it closes at once.
 */
class UniversalDialog(private val title:String = "",private val content:String = "",private val icon:Int = 0,private var isCanceled:Boolean = true) :
    GeneralFragmentInterfaceDialog() {
    private lateinit var mBinding: DialogUniversalBinding

    private var confirmListener:((()->Unit)?)=null//保存确认监听方法

    override fun createConfig(): BaseConfigDialog {
        val baseParams = super.createConfig()
        baseParams.windowAnimations = R.style.DialogAnimNo
        baseParams.gravity = Gravity.CENTER
        baseParams.isDimmed = true
        baseParams.isCancelable = isCanceled
        return baseParams;
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the returned root becomes the dialog content.
        // mBinding is only usable from here on, so onViewCreated relies on this running first.
        mBinding = DialogUniversalBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    //使用参数方法来传回监听方法
    fun setOnConfirmListener(listener:()->Unit){
        this.confirmListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        mBinding.mTvTitle.text = title
        mBinding.tvContent.text = content
        val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), icon)
        //图标显示在标题上方
        mBinding.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
        // Dismisses before running the listener. With no listener set, confirm behaves exactly
        // like cancel.
        mBinding.mTvAccept.setOnClickListener {
            dismiss()
            confirmListener?.invoke()
        }
    }
}
