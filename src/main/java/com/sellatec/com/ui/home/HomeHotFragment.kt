/*
 * Shows a paged list of chat rooms with banner items on top, a horizontal country filter strip and
 * blocked users filtered out. A first-page load resets the page counter and asks for banners. The
 * banner observer stores them in hotList and then asks for the chat page using the country filter
 * kept in UserConfig. The chat-list observer drops blocked users, then either replaces the adapter
 * data (page 1, banners inserted first) or appends de-duplicated items. The page counter, hotList,
 * blockedUsers and the country list are shared state that the observers read and change.
 */
package com.sellatec.com.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.gooey.common.ext.dp
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.HomeHotFragmentBinding
import com.sellatec.com.databinding.RvItemCountryFilterBinding
import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.chat.bean.CountryFilterItemBean
import com.sellatec.com.ui.ease.UIKitTool
import com.sellatec.com.ui.home.adapter.HomeListAdapter
import com.sellatec.com.ui.livingroom.live.ActivityChatLive
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.base.BaseFragment
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.activity.WebViewActivity

class HomeHotFragment : BaseFragment<HomeHotFragmentBinding>(HomeHotFragmentBinding::inflate) {

    /**
     * Reset to 1 by loadFirstPage, raised by load-more, and lowered again when a success/failure
     * signal arrives while load-more is still running.
     */
    private var page: Int = 1
    /**
     * A page returned with fewer items than this turns load-more off.
     */
    private val pageSize = 10
    /**
     * Banner items from bannerListLiveData; on page 1 they are passed to addItemAt at position 0,
     * ahead of the chat rooms.
     */
    private var hotList = mutableListOf<Any>()
    private val viewModel by viewModels<HomeViewModel>()
    //屏蔽用户列表
    private var blockedUsers: MutableList<UserEntityBean> = mutableListOf()
    // 国家筛选
    private val countryRegionList by lazy { mutableListOf<CountryFilterItemBean>() }
    private val homeListAdapter by lazy { HomeListAdapter(1) }

    companion object {
        /**
         * Builds the fragment with an empty argument bundle.
         */
        fun newInstance(): HomeHotFragment {
            val args = Bundle()
            val fragment = HomeHotFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun initData() {
        super.initData()
        loadFirstPage() // 加载第一页数据
    }

    override fun initView() {
        super.initView()
        // The blacklist is also reloaded in onResume; pages are filtered against whatever
        // blockedUsers holds when they arrive.
        viewModel.loadBlackList(1, 50)// 获取黑名单
        viewModel.loadCountryRegion()// 获取筛选列表
        // With one span and every span size 1, each item fills a whole row, so the grid acts as a
        // vertical list.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 1)

        binding.recyclerView.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.recyclerView.adapter = homeListAdapter
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the chat observer sees page > 1 and takes
            // the append path; the stored country filter must be non-null here because of the !!.
            page++
            val countryId = UserConfig.getInstance().getCountryFilter()
            viewModel.loadChatPage(page, pageSize, countryId!!)
        }
        homeListAdapter.setOnItemClickListener(object : HomeListAdapter.OnItemClickListener {
            override fun onItemClick(data: ChatListBean) {
                // -1 matches neither 0 nor 1 in openChatLive, so both sendGift and palyGm are sent
                // as false.
                openChatLive(data, -1)
            }
        })
        // bar click
        homeListAdapter.bannerClickListener = { data, _ ->
            try {
                // Type 2 opens a web page, type 3 opens a live room only for a non-zero roomId,
                // and type 5 opens a shareable web page; any other type does nothing.
                when (data.type) {
                    2 -> {
                        val intent = Intent(this.requireActivity(), WebViewActivity::class.java)
                        // The page address is the fixed host followed by the banner's contentUrl.
                        intent.putExtra("web_url", "https://web.example" + data.contentUrl)
                        intent.putExtra("toolbar_isshow", true)
                        intent.putExtra("isimmersionbar", true)
                        intent.putExtra("is_h5", true)
                        startActivity(intent)
                    }

                    3 -> {
                        if (0L != data.roomId) {
                            val intent =
                                Intent(this.requireActivity(), ActivityChatLive::class.java)
                            intent.putExtra("roomId", data.roomId)
                            startActivity(intent)
                        }
                    }

                    5 -> {
                        val shareData = GsonUtils.fromJsonClass(
                            data.ext,
                            ConfigSystemBean::class.java
                        )
                        // If ext does not parse into ConfigSystemBean, nothing is opened.
                        if (shareData != null) {
                            val intent = Intent(requireActivity(), WebViewActivity::class.java)
                            intent.putExtra("web_url", "https://web.example" + data.contentUrl)
                            intent.putExtra("is_h5", true)
                            intent.putExtra("is_share", true)
                            intent.putExtra("share_data", shareData)
                            intent.putExtra("toolbar_isshow", true)
                            intent.putExtra("isimmersionbar", true)
                            startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while building or starting the intent is only logged, so a bad
                // banner never crashes the fragment.
                LogUtils.d("data fail" + e.message)
            }
        }
    }

    override fun postInitData() {
        super.postInitData()
        //是否加载成功
        viewModel.isSuccessLiveData.observe(viewLifecycleOwner) {
            // A failed load-more gives its page back, so the next one asks for it again.
            if (binding.refreshLayout.isLoading) page--
            binding.refreshLayout.finishRefresh(true) // 完成刷新
            binding.refreshLayout.finishLoadMore(true)  // 结束加载更多
        }
        viewModel.chatListLiveData.observe(viewLifecycleOwner) {
            //首页数据
            UIKitTool.setMessages(it!!)
            // The size check runs before blocked users are removed: 7 items turn load-more off,
            // while a full page of 10 turns it on for page 1 and leaves it as it is for later
            // pages.
            if (it.size < pageSize) {
                // 如果分页数据小于每页数据，表示没有更多数据了
                binding.refreshLayout.setEnableLoadMore(false)
            } else if (page == 1) {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            // 过滤掉在黑名单中的用户
            if (blockedUsers != null) {
                // Removes blocked users in place through the iterator, which avoids a
                // ConcurrentModificationException; the list held by the LiveData is changed as
                // well.
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // 检查是否需要删除
                    for (userEntityBean in blockedUsers) {
                        // A chat item's userId is matched against the blocked user's id.
                        if (item.userId == userEntityBean.id) {
                            iterator.remove() // 使用 Iterator 的 remove 方法
                            break // 跳出内层循环
                        }
                    }
                }
            }
            if (page == 1) {
                binding.refreshLayout.finishRefresh(true) // 完成刷新
                // This counts the list after filtering: 10 returned with 1 blocked leaves 9, so
                // this branch is skipped, although the earlier check already turned load-more on.
                if (it.size == pageSize) {
                    // 如果返回的数据数量等于分页大小，则可以设置启用上拉加载更多
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                if (it.isNotEmpty()) {
                    homeListAdapter.setData(it)
                    //处理热门
                    if (hotList.size > 0) {
                        // Banners are only inserted when at least one chat item remains after
                        // filtering.
                        homeListAdapter.addItemAt(hotList, 0)
                    }
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llFortuneNullList.visibility = View.GONE
                } else {
                    // Empty data still replaces the adapter contents, so old rows vanish behind
                    // the empty-state view.
                    homeListAdapter.setData(it)
                    binding.recyclerView.visibility = View.GONE
                    binding.llFortuneNullList.visibility = View.VISIBLE
                }
            } else {
                // Only ChatListBean rows take part, so banner items are never matched.
                val existingList =
                    homeListAdapter.data.filterIsInstance<ChatListBean>().toList() // 获取当前数据源中的所有项目
                // Each existing item collects new items with the same id: with existing ids 1 to
                // 10 and new ids 9 to 18, items 9 and 10 are dropped and 11 to 18 are appended.
                val commonItems =
                    existingList.flatMap { existing ->
                        it.filter { item -> existing.id == item.id } // 找出新数据中与已有项目相同的项目
                    }
                it.removeAll(commonItems) // 从新数据中移除重复的项目
                binding.refreshLayout.finishLoadMore()
                homeListAdapter.addData(it) // 加载更多
            }
        }
        // 首页bar
        viewModel.bannerListLiveData.observe(viewLifecycleOwner) {
            // Banners are replaced, not merged, and the chat request starts only here, so a
            // first-page chat load waits for the banner response.
            hotList.clear()
            hotList.addAll(it!!)
            val countryId = UserConfig.getInstance().getCountryFilter()
            viewModel.loadChatPage(page, pageSize, countryId!!)
        }
        //黑名单列表
        viewModel.blackListLiveData.observe(viewLifecycleOwner) {
            // Each response fully replaces the blocked list.
            blockedUsers.clear()
            blockedUsers.addAll(it.list)
        }
        //筛选
        viewModel.countryRegionLiveData.observe(viewLifecycleOwner) {
            countryRegionList.clear()
            if (it.countryRegionList.isNotEmpty()) {
                countryRegionList.addAll(it.countryRegionList)
                binding.rvFilter.visibility = View.VISIBLE
                // The first entry is checked by default, but a non-empty stored filter then sets
                // isCheck on every entry by id; if no id matches, no entry stays checked.
                countryRegionList[0].isCheck = true
                val toInt = UserConfig.getInstance().getCountryFilter()
                toInt?.let {
                    if (toInt.isNotEmpty()) {
                        for (list in countryRegionList) {
                            list.isCheck = list.id == toInt.toInt()
                            if (list.isCheck) {
                                // Records the matching index so initFilterAdapter can scroll to
                                // it.
                                selectedPosition = countryRegionList.indexOf(list)
                            }
                        }
                    }
                }
                // A new adapter is built on each response, using the list that was just filled.
                initFilterAdapter()
                // The whole response is saved as JSON in UserConfig.
                UserConfig.getInstance().setCountryFilterList(GsonUtils.toJson(it))
            } else {
                binding.rvFilter.visibility = View.GONE
            }

        }
    }

    /**
     * Defaults to 0 and is used only to scroll the filter strip.
     */
    private var selectedPosition = 0

    /***
     * 初始化国旗列表adapter
     */
    private fun initFilterAdapter() {
        val mCommonAdapter =
            CommonAdapter<CountryFilterItemBean, RvItemCountryFilterBinding>({ parent ->
                RvItemCountryFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }) { holder, data ->
                holder.binding.root.removeAllViews()
                // One country shows an icon with its name, several show only overlapping icons,
                // and a null or empty list shows the "all" text with no icon.
                if (data.countryList != null && data.countryList.size > 0) {
                    if (data.countryList.size == 1) {
                        renderCountry(
                            data.countryList[0].icon,
                            data.countryList[0].countryEn,
                            holder.binding.root
                        )
                    } else {
                        data.countryList.forEachIndexed { index, country ->
                            val imageView = ImageView(requireContext())
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.width = 20.dp
                            params.height = 20.dp
                            // A -4dp left margin makes each later flag overlap the one before,
                            // while the first and last flags keep 8dp of outer padding.
                            if (index == 0) {
                                // 第一个：左8，右0
                                params.setMargins(8.dp, 6.dp, 0.dp, 6.dp)
                            } else if (index == data.countryList.size - 1) {
                                // 最后一个：左-4，右8
                                params.setMargins(-4.dp, 6.dp, 8.dp, 6.dp)
                            } else {
                                // 中间的：左-4，右0
                                params.setMargins(-4.dp, 6.dp, 0.dp, 6.dp)
                            }
                            imageView.layoutParams = params
                            // Only a non-blank, valid URL is loaded; otherwise an empty 20dp
                            // ImageView is still added.
                            if (!country.icon.isNullOrBlank() && GeneralUtils.isValidUrl(
                                    country.icon
                                )
                            ) {
                                GlideUtils.loadImage(country.icon, imageView)
                            }
                            holder.binding.root.addView(imageView)
                        }
                    }
                } else {
                    renderCountry(null, getString(R.string.all), holder.binding.root)
                }
                // The background marks whether this entry is the selected one.
                if (data.isCheck) {
                    holder.binding.root.setBackgroundResource(R.drawable.shape_c36_white_bg)
                } else {
                    holder.binding.root.setBackgroundResource((R.drawable.shape_c36_white30_bg))
                }
            }
        //设置布局管理器
        binding.rvFilter.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilter.adapter = mCommonAdapter
        mCommonAdapter.setData(countryRegionList)
        //选择具体的国家筛选
        mCommonAdapter.itemClickListener = { _, position ->
            for (list in countryRegionList) {
                list.isCheck = position == countryRegionList.indexOf(list)
                if (list.isCheck) {
                    UserConfig.getInstance().setCountryFilter(list.id.toString())
                }
            }
            mCommonAdapter.notifyDataSetChanged()
            loadFirstPage() // 加载第一页数据
        }
        // Scrolls only when the selection is past index 5, so earlier entries are assumed to be
        // visible already.
        if (selectedPosition > 5) {
            binding.rvFilter.scrollToPosition(selectedPosition)
        }

    }

    /**
     * The image is added whenever s is non-null, even if s is blank or invalid; the text margins
     * switch on URL validity, so null gives text alone with 12dp sides, and a valid URL gives an
     * icon plus text with a 6dp gap.
     */
    fun renderCountry(s: String?, name: String, parent: LinearLayout) {
        // s 为图标地址，不为 null 时才添加图片
        val imageView = ImageView(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.width = 20.dp
        params.height = 20.dp
        params.setMargins(8.dp, 6.dp, 0.dp, 6.dp)
        imageView.layoutParams = params
        if (!s.isNullOrBlank() && GeneralUtils.isValidUrl(s)) {
            GlideUtils.loadImage(s, imageView)
        }
        val textView = TextView(requireContext())
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (!s.isNullOrBlank() && GeneralUtils.isValidUrl(s)) {
            textParams.setMargins(6.dp, 8.dp, 8.dp, 8.dp)
        } else {
            textParams.setMargins(12.dp, 8.dp, 12.dp, 8.dp)
        }
        textView.layoutParams = textParams
        textView.textSize = 13f
        textView.text = name
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2A252E))
        // 将控件添加到父布局中
        if (s != null) {
            parent.addView(imageView)
        }
        parent.addView(textView)
    }


    private fun loadFirstPage() {
        // The chat page is not requested here; it follows when the banner observer fires.
        page = 1
        viewModel.loadBannerList(1)
    }


    // 打开列表中的第一个房间
    fun openFirstChatLive(palyGm: Int) {
        try {
            // An empty list gives null, and `openChatLive` ignores it.
            val data =
                homeListAdapter.data.filterIsInstance<ChatListBean>().firstOrNull()
            openChatLive(data, palyGm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null bean returns early; playGm 0 sets sendGift, 1 sets palyGm, and any other value sets
     * both to false, with the bean passed as a Parcelable inside the "infobundle" bundle.
     */
    private fun openChatLive(bean: ChatListBean?, playGm: Int) {
        if (bean == null) return
        val intent = Intent(getActivity(), ActivityChatLive::class.java)
        intent.putExtra("livetype", "auidence")
        val bundle = Bundle()
        bundle.putParcelable("chatlistbean", bean)
        if (playGm == 0) {
            intent.putExtra("sendGift", true)
        } else {
            intent.putExtra("sendGift", false)
        }
        if (1 == playGm) {
            intent.putExtra("palyGm", true)
        } else {
            intent.putExtra("palyGm", false)
        }
        intent.putExtra("infobundle", bundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume means users blocked elsewhere are filtered from pages received after
        // this.
        viewModel.loadBlackList(1, 50)
    }

    //刷新数据
    fun refreshData() {
        // Public entry point for callers outside the fragment; it does the same as a
        // pull-to-refresh.
        loadFirstPage()
    }
}
