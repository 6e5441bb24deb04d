/*
 * Shows a paged list of online room members so that one can be invited to a given seat. The room
 * id and seat position come from the fragment arguments, and the activity-scoped LiveViewModel is
 * both asked for members and observed for them. Each delivered page is filtered in place against
 * the current seats, then either replaces the adapter list or is appended to it. Load-more bumps
 * the page and re-requests with the same page size of 30. Tapping a row invites that user to the
 * seat and closes the dialog.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.DialogUserSeatInviteBinding
import com.sellatec.com.ui.livingroom.live.adapter.InviteUserAdapter
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel

class InviteUserOnSeatDialog :GeneralFragmentInterfaceDialog() {

    private lateinit var mBinding: DialogUserSeatInviteBinding

    /**
     * Lazy because requireActivity() throws until the fragment is attached, so the model is first
     * touched in onViewCreated.
     */
    private val viewModel by lazy {
        LiveViewModel.fromActivity(requireActivity())
    }

    private var roomId = 0L

    /**
     * Seat index for the invite; the click handler sends nothing while it is 0 or below.
     */
    private var position = 0

    private var adapter: InviteUserAdapter? = null
    /**
     * One-based page number, shared by the observer and the load-more listener to choose between
     * replacing and appending.
     */
    private var page = 1

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogUserSeatInviteBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = InviteUserAdapter()
        mBinding.recyclerView.adapter = adapter
        arguments?.let {
            roomId = it.getLong("roomId")
            position = it.getInt("position")
        }
        viewModel.loadMemberOnline(roomId, page, 30)
        viewModel.getOnlineUserData().observe(this) {
            //去除在麦上的人
            submitUsers(it.list)
            // Checked after filtering, so a first page that held only seated users still counts as
            // empty and shows the placeholder.
            val isEmpty = it.list.size == 0 && (page == 1 || (adapter?.items?.size ?: 0) == 0)
            mBinding.llFortuneNullList.visibility = if (isEmpty) View.VISIBLE else View.GONE
            mBinding.recyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            // With a total of 75, page 2 covers 60 and load-more stays on, while page 3 covers 90
            // and turns it off.
            if (page == 1) {
                adapter?.items = it.list
            } else {
                adapter?.addItems(it.list)
                mBinding.mRefreshLayout.finishLoadMore()
            }
            // Load-more stays enabled while the pages requested so far have not covered the server total.
            mBinding.mRefreshLayout.setEnableLoadMore(page * 30 < (it.total ?: 0))
        }
        mBinding.mRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            viewModel.loadMemberOnline(roomId, page, 30)
        }
        mBinding.ivTopClose.onClick{
            dismiss()
        }
        adapter?.setOnChildClickListener(object : InviteUserAdapter.childClickListener {
            override fun onChildClick(view: View, position: Int) {
                // The inner position is the tapped row, and the outer one is the seat; an invalid
                // room or seat leaves the dialog open.
                if (roomId > 0 && this@InviteUserOnSeatDialog.position > 0) {
                    viewModel.inviteChatUser(roomId, adapter?.items?.get(position)?.id!!, this@InviteUserOnSeatDialog.position)
                    dismiss()
                }
            }
        })
        adapter?.dataChangeListener = {
        }
    }

    /**
     * Removes matches from the given list in place through its iterator, so the caller's list is
     * changed before it reaches the adapter.
     */
    private fun submitUsers(list: MutableList<UserEntityBean>?) {
        // A snapshot of the latest seat data; when it is null nothing is filtered.
        val seats = viewModel.getRoomSeatInfoData().value
        seats?.forEachIndexed { index, seatUserEntity ->
            val seat = seatUserEntity as SeatUserEntity?
            list?.iterator()?.run {
                while (hasNext()) {
                    val userEntity = next()
                    if ((seat != null && userEntity.id == seat.userId) || userEntity.id == UserConfig.getInstance().userId.toLong()) {
                        remove()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores both values as fragment arguments so they survive recreation and are read back in
         * onViewCreated.
         */
        fun newInstance(roomId: Long, position: Int): InviteUserOnSeatDialog {
            val dialog = InviteUserOnSeatDialog()
            val args = Bundle().apply {
                putLong("roomId", roomId)
                putInt("position", position)
            }
            dialog.arguments = args
            return dialog
        }
    }


}
