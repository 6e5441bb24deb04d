/*
 * Shows the pending requests to take a seat in one room and lets the host accept or reject each.
 * newInstance puts the room id into the arguments, and onViewCreated reads it to load the list
 * through the fragment-scoped LiveViewModel. Each apply-list update replaces the adapter contents.
 * Clicks pass the user id to agreeSeat or rejectSeat, and a separate seat-operation stream removes
 * the row whose id matches each emitted user id.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.DialogSeatLsitApplyBinding
import com.sellatec.com.ui.livingroom.live.adapter.ApplySeatAdapter
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel

/**
 * 申请上麦列表
 */
class SeatApplyListDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var binding: DialogSeatLsitApplyBinding
    private val liveViewModel: LiveViewModel by lazy { LiveViewModel.fromFragment(this) }
    private lateinit var adapter: ApplySeatAdapter

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSeatLsitApplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 监听上麦后移除上麦列表
     */
    fun observeApplyList() {
        // Only the first matching row is removed. Returning from the observer right after removeAt
        // stops forEachIndexed from walking a list whose indices have just shifted. The callback
        // only runs once the dialog is started, which is after adapter is assigned below.
        liveViewModel.getOperationSeatUserData().observe(this) { userId ->
            adapter.items?.forEachIndexed { index, seatApply ->
                if (userId == seatApply.id) {
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    return@observe
                }

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeApplyList()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = ApplySeatAdapter().also {
            binding.recyclerView.adapter = it
        }
        adapter.dataChangeListener ={data->
            binding.recyclerView.isVisible = data.isNotEmpty()

        }
        // clickType 0 rejects and 1 agrees; any other value is ignored.
        adapter.itemClickListener = { userId, clickType ->
            when (clickType) {
                0 -> { //拒绝
                    liveViewModel.rejectSeat(userId)

                }
                1 -> {//同意
                    liveViewModel.agreeSeat(userId)
                }
            }
        }

        arguments?.let {
           // A missing roomId reads as 0 from Bundle.getLong.
           liveViewModel.loadSeatApplyList(it.getLong("roomId"))

        }

        // The list is copied into a new mutable list, so the row removal above edits the copy
        // rather than the list held by the LiveData.
        liveViewModel.getApplySeatUserData().observe(this) { list ->
            adapter.items = list!!.toMutableList()
        }

        binding.ivTopClose.onClick {
            this.dismiss()
        }
    }

    companion object {
        fun newInstance(roomId: Long): SeatApplyListDialog {
            val bundle = Bundle()
            bundle.putLong("roomId", roomId)
            val seatApplyListDialog = SeatApplyListDialog()
            seatApplyListDialog.arguments = bundle
            return seatApplyListDialog
        }


    }
}
