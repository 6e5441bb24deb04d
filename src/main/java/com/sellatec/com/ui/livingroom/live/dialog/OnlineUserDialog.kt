/*
 * Shows a paged list of a live room's online users with their total count and follow buttons,
 * backed by LiveViewModel obtained from the host activity. The room id arrives in fragment
 * arguments, and the first page of 30 is requested once the view exists. The refresh layout's
 * load-more pulls further pages. One online-user LiveData delivers every page, so the page counter
 * decides whether a result replaces or extends the adapter's list. Follow taps go to the view
 * model, and its result LiveData flip the matching user's follow flag and redraw that row.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogUserOnlieRoomBinding
import com.sellatec.com.ui.livingroom.live.adapter.LiveRoomUserOnlineAdapter
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel

class OnlineUserDialog : GeneralFragmentInterfaceDialog() {

    private lateinit var binding: DialogUserOnlieRoomBinding

    private val viewModel by lazy { LiveViewModel.fromActivity(requireActivity()) }

    private lateinit var adapter: LiveRoomUserOnlineAdapter

    private var roomId = 0L

    /**
     * One-based page index, also read inside the observer to tell a first load from a load-more
     * result.
     */
    private var page = 1

    companion object {
        fun newInstance(roomId: Long): OnlineUserDialog {
            return OnlineUserDialog().apply {
                arguments = Bundle().apply {
                    putLong("roomId", roomId)
                }
            }
        }
    }

    override fun createConfig(): BaseConfigDialog {
        return super.createConfig()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserOnlieRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = LiveRoomUserOnlineAdapter()
        binding.recyclerView.adapter = adapter

        // A zero change duration makes the notifyItemChanged calls after a follow toggle redraw
        // the row without the default change animation.
        binding.recyclerView.itemAnimator?.changeDuration = 0L

        arguments?.let {
            roomId = it.getLong("roomId")
            // A missing argument reads as 0, so nothing is requested without a positive room id.
            if (roomId > 0L) {
                viewModel.loadMemberOnline(roomId, page, 30)
            }
        }

        binding.ivTopClose.onClick {
            dismiss()
        }

        binding.mRefreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so the first load-more asks for page 2, the next 30
            // users.
            page++
            viewModel.loadMemberOnline(roomId, page, 30)
        }

        viewModel.getOnlineUserData().observe(viewLifecycleOwner, Observer {
            binding.tvOnlineCount.text = getString(R.string.online_user_format, it.total.toString())
            // Page 1 replaces the list; any later page stops the load-more indicator and appends.
            if (page == 1) {
                adapter.updateUsers(it.list)
            } else {
                binding.mRefreshLayout.finishLoadMore()
                adapter.appendUsers(it.list)
            }
            // Stop paging once every online user has been loaded
            binding.mRefreshLayout.setEnableLoadMore(adapter.users.size != it.total)
        })

        adapter.setOnChildClickListener(object : LiveRoomUserOnlineAdapter.childClickListener {
            override fun onChildClick(view: View, position: Int) {
                // A selected button is taken to mean the user is already followed, so the tap
                // unfollows; the position indexes the adapter's current list.
                if (view.isSelected) viewModel.cancelUserFollow(adapter.users[position].id)
                else viewModel.userFollow(adapter.users[position].id)
            }
        })

        adapter.onUserClickListener = {
            viewModel.getUserCardData().value = it
        }

        viewModel.getCancelFollowUserData().observe(this, Observer {
            // The result value is compared with each user id; every matching row is marked
            // unfollowed and redrawn.
            adapter.users.forEachIndexed { index, userEntityBean ->
                val id = userEntityBean.id
                if (it == id) {
                    userEntityBean.follow = false
                    adapter.notifyItemChanged(index)
                }
            }
        })

        viewModel.getFollowUserData().observe(this, Observer {
            adapter.users.forEachIndexed { index, userEntityBean ->
                val id = userEntityBean.id
                if (it == id) {
                    userEntityBean.follow = true
                    adapter.notifyItemChanged(index)
                }
            }
        })

    }

}
