/*
 * Shows a dimmed, bottom-anchored list of agency entries taken from UserViewModel and reports the
 * tapped one. Once the view exists, it requests a load, then observes agencyOperationsData and
 * rebuilds the adapter on each emission. Tapping a title marks the matching entry checked, passes
 * it to onItemClickListener and closes the dialog.
 */
package com.sellatec.com.ui.mine.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatec.com.R
import com.sellatec.com.databinding.ChannelDialogBinding
import com.sellatec.com.databinding.ItemChannelBinding
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.mine.bean.ManageAgencyBean

class ChannelDialog : GeneralFragmentInterfaceDialog() {
    /**
     * Assigned in createContentView, which must run before onViewCreated and initRecycler read it.
     */
    private lateinit var binding: ChannelDialogBinding
    /**
     * Optional; set it before a tap so the choice reaches the caller.
     */
    var onItemClickListener: ((ManageAgencyBean) -> Unit)? = null

    private var adapter: CommonAdapter<ManageAgencyBean, ItemChannelBinding>? = null

    /**
     * Lazy, so requireActivity is called only on first use, once the dialog is attached.
     */
    private val userViewModel: UserViewModel by lazy { UserViewModel.get(requireActivity()) }

    override fun createConfig(): BaseConfigDialog {
        val createConfig = super.createConfig()
        createConfig.windowAnimations = R.style.DialogAnimNo
        createConfig.gravity = Gravity.BOTTOM
        createConfig.isDimmed = true
        return createConfig
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ChannelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested first; its results arrive through the LiveData observed below.
        userViewModel.loadAgentOperations()
        val data = userViewModel.agencyOperationsData
        // Each emission replaces the adapter with a new one built from that list.
        data.observe(this) {
            initRecycler(it!!)

        }
    }

    private fun initRecycler(list: List<ManageAgencyBean>) {
        adapter = CommonAdapter(
            { ItemChannelBinding.inflate(LayoutInflater.from(requireActivity()), it, false) },
            { holder, item ->
                holder.binding.tvTitle.text = item.nickname
                holder.binding.tvTitle.setOnClickListener {
                    // Marks checked by nickname equality: tapping "A" in [A, B] sets A true and B
                    // false, and any entries sharing a nickname are all marked true.
                    list.forEach {
                        it.isCheck = item.nickname == it.nickname
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener?.invoke(item)
                    }
                    dismiss()
                    adapter?.notifyDataSetChanged()
                }
            }
        )
        binding.rvReport.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // The adapter is attached before setData fills it.
        binding.rvReport.adapter = adapter
        adapter?.setData(list)
    }
}
