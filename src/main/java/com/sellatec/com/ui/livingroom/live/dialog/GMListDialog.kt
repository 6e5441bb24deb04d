/*
 * Bottom-anchored dialog that asks LiveViewModel to load the GM config and shows the observed list
 * in a four-column grid. Each time the LiveData emits, the local list is replaced and a new
 * adapter is built and attached. A tap passes the bean, its position and the local list to the
 * caller's itemClickListener, then closes the dialog. If no listener is set, a tap only dismisses.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.sellatec.com.R
import com.sellatec.com.databinding.GmListDialogBinding
import com.sellatec.com.databinding.ItemConfigGmBinding
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.ConfigGmBean
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

/**
 * GM配置列表弹框，点击条目后回调并关闭
 */
class GMListDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var mBinding: GmListDialogBinding
    /**
     * Local copy handed to the click callback; it is cleared and refilled on every emission, so it
     * holds the same list the adapter was given.
     */
    private val items = mutableListOf<ConfigGmBean>()

    var itemClickListener: ((data: ConfigGmBean, position: Int, items: List<ConfigGmBean>) -> Unit)? = null

    private val viewModel by viewModels<LiveViewModel>()

    companion object {
        fun newInstance(): GMListDialog {
            return GMListDialog()
        }
    }

    override fun createConfig(): BaseConfigDialog {
        return super.createConfig().apply {
            windowAnimations = R.style.DialogAnimNo
            gravity = Gravity.BOTTOM
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = GmListDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        mBinding.recyclerView.itemAnimator?.changeDuration = 0

        // The load is started before observing; tying the observer to viewLifecycleOwner stops
        // delivery once the dialog's view is destroyed.
        viewModel.loadGmConfig()
        viewModel.getGmConfigListData().observe(viewLifecycleOwner) { it ->
            initCommonAdapter(it)
        }
    }

    private fun initCommonAdapter(items: List<ConfigGmBean>) {
        this.items.clear()
        this.items.addAll(items)

        val mCommonAdapter = CommonAdapter(
            binding = { parent ->
                ItemConfigGmBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            },
            mBindData = { holder, data: ConfigGmBean ->
                GlideUtils.loadImage(data.icon, holder.binding.ivPic)
                holder.binding.tvTitle.text = data.name
            }
        )

        // Four spans per row, so for example ten items fill rows of 4, 4 and 2.
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        mBinding.recyclerView.adapter = mCommonAdapter

        mCommonAdapter.setData(items)

        // The caller's callback runs before dismiss, so the dialog is still showing while the
        // callback runs.
        mCommonAdapter.itemClickListener = { data, position ->
            itemClickListener?.invoke(data, position, this.items)
            dismiss()
        }
    }
}
