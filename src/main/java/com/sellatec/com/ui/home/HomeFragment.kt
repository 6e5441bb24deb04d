/*
 * Hosts the home screen, which holds two child pages in a ViewPager2 with a tab indicator, plus
 * buttons for live rooms, search, daily check-in and a ranking page. A local broadcast receiver,
 * registered in initListener and unregistered in onDestroy, keeps the room reported by the live
 * screen in currentRoom. It also shows or hides the small draggable room view that can reopen or
 * close that room. At setup a missing country filter makes the view model load regions, and the
 * postInitData observer stores a matching region and refreshes the hot page at index 1.
 */
package com.sellatec.com.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gooey.common.ext.colorOf
import com.gooey.common.ext.onClick
import com.google.gson.Gson
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.HomeFragmentBinding
import com.sellatec.com.tools.utils.toSafeInt
import com.sellatec.com.ui.chat.ActivitySearch
import com.sellatec.com.ui.chat.adapter.ViewPagerController
import com.sellatec.com.ui.chat.bean.CountryFilterBean
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity
import com.sellatec.com.ui.livingroom.dialog.FragmentDialogStartLiveChoose
import com.sellatec.com.ui.livingroom.live.ActivityChatLive
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.base.BaseFragment
import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean
import com.sellatec.com.ui.livingroom.live.im.MessageChatRoomManager
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.mine.activity.WebViewActivity
import com.sellatec.com.ui.mine.dialog.DailyCheckDialog
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeFragment : BaseFragment<HomeFragmentBinding>(HomeFragmentBinding::inflate) {
    /**
     * Tags "f0" and "f1" are looked up first so that fragments the child manager restored are
     * reused rather than duplicated. This relies on FragmentStateAdapter tagging pages "f" plus
     * the item id, which with default ids is the position. Index 0 is the follow page and index 1
     * the hot page.
     */
    private val mFragmentsList by lazy {
        arrayOf(
            childFragmentManager.findFragmentByTag("f0") as? HomeFollowFragment ?: HomeFollowFragment.newInstance(),
            childFragmentManager.findFragmentByTag("f1") as? HomeHotFragment ?: HomeHotFragment.newInstance()
        )
    }

    private lateinit var mainLocalBCManager: LocalBroadcastManager
    private lateinit var mainLocalBCReceiver: BroadcastReceiver
    /**
     * Set from the narrow broadcast and never cleared in this class, so the draggable view and
     * close button keep acting on the last announced room.
     */
    private var currentRoom: DetailRoomPayBean? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Assigned in initView; both the imageDaily click and the automatic check-in popup show this
     * one instance.
     */
    private lateinit var dailyDialog: DailyCheckDialog

    override fun preInitData() {
        super.preInitData()
        binding.apply {
            onClick(ivStartLive) {
                // A positive chatroomIdType is used as the room id and entered directly; zero or
                // below opens room creation instead.
                if (UserConfig.getInstance().chatroomIdType > 0) {
                    val intent = Intent(requireActivity(), ActivityChatLive::class.java)
                    intent.putExtra("roomId", UserConfig.getInstance().chatroomIdType)
                    startActivity(intent)
                } else {
                    openCreateRoom()
                }
            }
            onClick(imageDaily) {
                dailyDialog.show(requireActivity().supportFragmentManager, "DailyCheckDialog")
            }
            onClick(ivHonorList) {
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("web_url", "https://web.example/h5/#/banner_rank")
                intent.putExtra("is_h5", true)
                intent.putExtra("toolbar_isshow", true)
                intent.putExtra("isimmersionbar", true)
                startActivity(intent)
            }
            onClick(ivSearch) {
                startActivity(Intent(requireContext(), ActivitySearch::class.java))
            }
            // Does nothing until a room has been announced; otherwise reopens it with the
            // narrowEnter flag added.
            onClick(draggableView) {
                currentRoom?.let { room ->
                    val intent = Intent(requireActivity(), ActivityChatLive::class.java)
                    intent.putExtra("roomId", room.roomId)
                    intent.putExtra("narrowEnter", true)
                    startActivity(intent)
                }
            }
            onClick(ivCloseLive) {
                // Hides the mini view, stops music and leaves both the RTC channel and the chat
                // room, but currentRoom keeps its value.
                if (currentRoom != null) {
                    binding.draggableView.visibility = View.GONE
                    AgoraRTCHelper.stopMusic()
                    AgoraRTCHelper.leaveChannel()
                    MessageChatRoomManager.leaveRoom()
                }
            }

            onClick(ivLiveRoom) {
                // Shown on the child fragment manager, while the daily dialog uses the activity's
                // manager.
                FragmentDialogStartLiveChoose().showDialog(
                    childFragmentManager,
                    requireActivity(),
                    "FragmentDialogStartLiveChoose"
                )
            }
        }
    }

    override fun postInitData() {
        super.postInitData()
        // The filter is saved only when the user's region id is positive and present in the
        // returned list. For example, userCountryRegionId 5 with a list containing id 5 stores "5"
        // and the whole bean as JSON, then refreshes the hot page; a region id of 0 or no match
        // stores nothing.
        viewModel.countryRegionLiveData.observe(this) { bean ->
            val countryRegionId = bean.userCountryRegionId
            if (countryRegionId > 0) {
                for (countryRegionBean in bean.countryRegionList) {
                    if (countryRegionBean.id == countryRegionId) {
                        UserConfig.getInstance().setCountryFilter(countryRegionId.toString())
                        UserConfig.getInstance().countryFilterList = GsonUtils.toJson(bean)
                        refreshData()
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Both actions put their payload under "data": the narrow action a DetailRoomPayBean, the
        // room-enter action a long room id.
        val filter  = IntentFilter()
        filter.addAction(LiveConstants.roomNarrowAction)
        filter.addAction("CONSTANTS_ROOM_ENTER")

        mainLocalBCManager = LocalBroadcastManager.getInstance(requireActivity())
        mainLocalBCReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val action = intent.action ?: return
                if (action == LiveConstants.roomNarrowAction) {
                    val bean = intent.getParcelableExtra<DetailRoomPayBean>("data")
                    bean?.let {
                        try {
                            currentRoom = it
                            // currentRoom is replaced even when isNarrow is false, so later clicks
                            // target the new room while the view keeps its visibility.
                            if (it.isNarrow) {
                                binding.draggableView.visibility = View.VISIBLE
                                GlideUtils.loadImage(it.roomCover, binding.ivRoomBg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (action == "CONSTANTS_ROOM_ENTER") {
                    // A missing extra reads as 0. Music stops only when entering a room other than
                    // the tracked one, and the mini view is hidden in every case, even with no
                    // tracked room.
                    val newRoomId = intent.getLongExtra("data", 0L)
                    currentRoom?.let {
                        if (newRoomId != it.roomId) {
                            AgoraRTCHelper.stopMusic()
                        }
                    }
                    binding.draggableView.visibility = View.GONE
                }
            }
        }
        // Registered on the activity's LocalBroadcastManager, so broadcasts are received for as
        // long as this fragment instance lives.
        mainLocalBCManager.registerReceiver(mainLocalBCReceiver, filter)
    }

    companion object {
        /**
         * Read once from the app context when the companion first loads; the two titles line up
         * with the two entries of mFragmentsList.
         */
        private val postTabItems = arrayListOf(
            Utils.getContext().getString(R.string.focus),
            Utils.getContext().getString(R.string.party)
        )
    }

    override fun initView() {
        super.initView()
        // An entry chosen in the check-in dialog passes its position to the hot page's
        // openFirstChatLive.
        dailyDialog = DailyCheckDialog().apply {
            this.callback = {
                scrollHotFragment(it)
            }
        }
        viewModel.loadCheckInfo {
            dailyDialog.infoData = it
            // The dialog opens on its own only when the loaded info has checkIn true; the
            // null-safe activity lookup skips it if the fragment is no longer attached.
            if (it.checkIn) {
                activity?.supportFragmentManager?.let { manager -> dailyDialog.show(manager, "DailyCheckDialog") }
            }
        }
        binding.apply {

            //初始化指示器，构造器需要Context
            val commonNavigator = CommonNavigator(requireActivity())
            val adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = postTabItems.size

                override fun getIndicator(context: Context): IPagerIndicator? {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        yOffset = 0f
                        lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                        lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                        roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                        setColors(Color.WHITE)
                    }
                }

                // A title click selects page i directly; ViewPagerController.bind keeps the
                // indicator in step when the user swipes.
                override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                    return SimplePagerTitleView(context).apply {
                        text = postTabItems[i]
                        normalColor = colorOf(R.color.color_white70)
                        selectedColor = colorOf(R.color.color_white)
                        textSize = 20f
                        setOnClickListener {
                            viewPager2.currentItem = i
                        }
                    }
                }
            }

            // Returns the cached instances rather than building new ones per position, so
            // refreshData and scrollHotFragment reach the page the pager shows.
            val pagerAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun createFragment(position: Int): Fragment = mFragmentsList[position]
                override fun getItemCount() = mFragmentsList.size
            }

            commonNavigator.apply {
                this.adapter = adapter
            }
            viewPager2.adapter = pagerAdapter
            binding.magicIndicator.navigator = commonNavigator
            ViewPagerController.bind(binding.magicIndicator, viewPager2)
            // A limit equal to the page count keeps both pages created while either is visible.
            viewPager2.offscreenPageLimit = mFragmentsList.size
            // Opens on the hot page without a scroll animation.
            viewPager2.setCurrentItem(1, false)
            val strCountry = UserConfig.getInstance().countryFilter
            // A blank value or the literal string "null" counts as no filter. Regions are then
            // fetched, and because apply is inline, return leaves initView itself.
            if (strCountry.isNullOrBlank() || strCountry == "null") {
                fetchUserInfo()
                return
            }
            val strFilterList = UserConfig.getInstance().countryFilterList
            // A null result or an empty region list is handled the same way as a missing filter
            // and triggers a fresh region load.
            val filterList = Gson().fromJson(strFilterList, CountryFilterBean::class.java)
            if (filterList == null || filterList.countryRegionList.isNullOrEmpty()) {
                fetchUserInfo()
                return
            }
            var findCountry = false
            filterList.countryRegionList.forEach { countryRegion ->
                if (countryRegion.id == strCountry.toSafeInt(-1)) {
                    findCountry = true
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The checks cover destruction before initListener assigned these fields, where
        // unregistering would otherwise throw.
        if (::mainLocalBCManager.isInitialized && ::mainLocalBCReceiver.isInitialized) {
            mainLocalBCManager.unregisterReceiver(mainLocalBCReceiver)
        }
    }

    private fun openCreateRoom() {
        val intent = Intent(activity, CreateRoomActivity::class.java)
        intent.putExtra("head", UserConfig.getInstance().userHeadPic)
        intent.putExtra("position", UserConfig.getInstance().locationType)
        intent.putExtra("isFix", false)
        // Passes the user's avatar, location type and isFix false to the creation screen, started
        // with request code 1.
        startActivityForResult(intent, 1)
    }

    /**
     * The cast holds because index 1 of mFragmentsList is always a HomeHotFragment.
     */
    private fun refreshData() {
        (mFragmentsList[1] as HomeHotFragment).refreshData()
    }

    private fun fetchUserInfo() {
        viewModel.loadCountryRegion()
    }

    /**
     * Same fixed index as refreshData; position comes unchanged from the daily dialog callback.
     */
    private fun scrollHotFragment(position: Int) {
        (mFragmentsList[1] as HomeHotFragment).openFirstChatLive(position)
    }
}
