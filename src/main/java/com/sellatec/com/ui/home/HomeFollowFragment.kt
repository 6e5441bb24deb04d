/*
 * Shows a paged, pull-to-refresh list of followed chat rooms and opens a live room or web page on
 * tap. Each page is requested through the view model and delivered through chatListLiveData. The
 * observer then strips blocked users and either replaces or appends the adapter data. currentPage
 * is shared state: refresh resets it to 1, load-more increments it before requesting, and the
 * observer reads it to choose replace or append. A short page turns load-more off until the next
 * refresh.
 */
package com.sellatec.com.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.HomeFollowFragmentBinding
import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.home.adapter.HomeListAdapter
import com.sellatec.com.ui.livingroom.live.ActivityChatLive
import com.sellatec.com.ui.livingroom.live.base.BaseFragment
import com.sellatec.com.ui.mine.activity.WebViewActivity
import com.sellatec.com.ui.mine.bean.FriendListBean

class HomeFollowFragment : BaseFragment<HomeFollowFragmentBinding>(HomeFollowFragmentBinding::inflate) {

    /**
     * The observer reads this when a reply arrives, so it must still name the page that produced
     * the delivered list.
     */
    private var currentPage: Int = 1
    private val pageSize = 10
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Lazy, so the one adapter attached in initView is the same one that later receives data.
     */
    private val listAdapter: HomeListAdapter by lazy { HomeListAdapter(0) }

    companion object {

        fun newInstance(): HomeFollowFragment {
            val args = Bundle()
            val fragment = HomeFollowFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        reloadFirstPage()
    }

    /**
     * Resets the page before requesting, so the reply replaces the list instead of being appended.
     */
    private fun reloadFirstPage() {
        currentPage = 1
        viewModel.loadChatFollowPage(currentPage, pageSize)
    }

    override fun initObserver() {
        super.initObserver()
        // Ends both indicators on any emission, whatever its value.
        viewModel.isSuccessLiveData.observe(this) {
            binding.refreshLayout.finishRefresh(true)
            binding.refreshLayout.finishLoadMore(true)
        }
        viewModel.chatListLiveData.observe(this) { it ->
            val blockList = UserConfig.getInstance().blockList as List<FriendListBean.DataBean>?
            val receivedSize = it?.size ?: 0
            // Remove entries matching a user in the block list
            if (!blockList.isNullOrEmpty() && !it.isNullOrEmpty()) {
                // Mutates the delivered list in place. For example, block-list uids 5 and 9 remove
                // every chat whose userId is 5 or 9, and each uid scans the whole list.
                for (blockedUser in blockList) {
                    it.removeAll { chat -> chat.userId == blockedUser.uid }
                }
            }
            if (currentPage == 1) {
                binding.refreshLayout.finishRefresh(true)
                // The list must be non-null here, since the !! throws otherwise.
                if (it!!.isNotEmpty()) {
                    listAdapter.setData(it)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llFortuneNullList.visibility = View.GONE
                } else {
                    // An empty first page still replaces the adapter data, so stale rows are
                    // cleared behind the empty-state view.
                    listAdapter.setData(it)
                    binding.recyclerView.visibility = View.GONE
                    binding.llFortuneNullList.visibility = View.VISIBLE

                }
            } else {
                binding.refreshLayout.finishLoadMore()
                listAdapter.addData(it!!)
            }
            // Counted before blocked entries are removed, so a full page with blocked users
            // still allows further loading.
            if (receivedSize < pageSize) {
                // With pageSize 10, a reply of 7 items disables load-more, and only onRefresh
                // turns it back on.
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun initView() {
        super.initView()
        // A span count of 1 lays the grid out as a single column.
        val layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = listAdapter
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        listAdapter.setOnItemClickListener(object : HomeListAdapter.OnItemClickListener {
            override fun onItemClick(data: ChatListBean) {
                val intent = Intent(requireActivity(), ActivityChatLive::class.java)
                intent.putExtra("roomId", data.id)
                startActivity(intent)
            }
        })

        // Type 1 opens a live room with room and game ids, 2 opens a web page, 3 opens a room by
        // id only, and any other type does nothing.
        listAdapter.bannerClickListener = { data, position ->
            val item = data
            when (item.type) {
                1 -> {
                    val intent = Intent(requireActivity(), ActivityChatLive::class.java)
                    intent.putExtra("roomId", item.roomId)
                    intent.putExtra("gameId", item.gameId)
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(requireActivity(), WebViewActivity::class.java)
                    // contentUrl is appended directly to the host, so it must begin with its own
                    // path separator.
                    intent.putExtra("web_url",
                        "https://web.example" + item.contentUrl
                    )
                    intent.putExtra("toolbar_isshow", true)
                    intent.putExtra("isimmersionbar", true)
                    intent.putExtra("is_h5", true)
                    startActivity(intent)

                }
                3 -> {
                    val intent = Intent(requireActivity(), ActivityChatLive::class.java)
                    intent.putExtra("roomId", item.roomId)
                    startActivity(intent)
                }
            }
        }
    }


    private fun onRefresh(it: RefreshLayout) {
        // Re-enables load-more, which an earlier short page may have disabled.
        binding.refreshLayout.setEnableLoadMore(true)
        reloadFirstPage()

    }

    private fun onLoadMore(it: RefreshLayout) {
        // Incremented before the request, so the observer already sees the new page number when
        // the reply arrives and appends it.
        currentPage++
        viewModel.loadChatFollowPage(currentPage, pageSize)
    }
}
