/*
 * Shows a live-room gift sheet: the viewer picks gift tags and gifts, target seat users, a
 * quantity and a currency, and the chosen gift is sent through GiftViewModel. onViewCreated reads
 * the arguments, builds the seat list and its click handlers, subscribes to the view-model
 * streams, requests the gift labels and then applies the first pay mode. Each tag's page reports
 * gift picks back here, which updates the shared giftId, hideGift, combo, quantity groups and pay
 * mode. The send button reads that shared state together with selectedUsers and the quantity text.
 * Send results go to onGiftNumberSelect and may trigger a local broadcast or dismissal.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gooey.common.ext.dp2px
import com.gooey.common.ext.dp2pxInt
import com.gooey.common.ext.singleClick
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.DialogGiftSendBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.adapter.ControllerViewpager
import com.sellatec.com.ui.livingroom.live.adapter.LiveRoomGiftSeatsUser
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.bean.SendGiftEntity
import com.sellatec.com.ui.livingroom.live.bean.TagGiftBean
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.bean.toSeatUser
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.GiftViewModel
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.pay.RechargeActivity
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 礼物发送弹窗。
 * 展示礼物标签、座位选择和余额区域，并通过 [GiftViewModel] 加载礼物、刷新余额和发送礼物。
 * 支持钻石与 G 币两种支付模式。
 */
class GiftSendDialog : GeneralFragmentInterfaceDialog() {

    companion object {
        /**
         * Pay mode 2 switches the balance area to G coins; any other value, including the initial
         * -1, takes the diamond branch in applyPayMode.
         */
        private const val PAY_TYPE_DIAMOND = 1
        private const val PAY_TYPE_G_COINS = 2

        private var sharedWindow: Window? = null
        private var sharedContainer: ViewGroup? = null

        /**
         * 创建礼物发送弹窗实例，并写入房间、主播、座位用户和送礼状态参数。
         *
         * @param roomId 直播间 id。
         * @param ownerId 主播 id。
         * @param userEntityBean 限定赠送目标时使用的用户实体，可为空。
         * @param isSendGift 是否直接进入送礼状态。
         * @return 已挂载参数的礼物弹窗实例。
         */
        fun newInstance(
            roomId: Long,
            ownerId: Long,
            userEntityBean: UserEntityBean?,
            isSendGift: Boolean
        ): GiftSendDialog {
            // These argument keys must match the ones onViewCreated reads back; a null
            // userEntityBean means the target list is built from the room's seated users.
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putLong("ownerId", ownerId)
            args.putBoolean("sendGift", isSendGift)
            args.putParcelable("userData", userEntityBean)
            val fragment = GiftSendDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * 设置礼物弹窗共享容器视图。
         *
         * @param viewGroup 容器视图。
         */
        fun setSharedContainer(viewGroup: ViewGroup?) {
            sharedContainer = viewGroup
        }

        /**
         * 设置礼物弹窗共享窗口引用。
         *
         * @param window 弹窗承载窗口。
         */
        fun setSharedWindow(window: Window?) {
            sharedWindow = window
        }
    }

    private lateinit var binding: DialogGiftSendBinding

    // 一些数据对象
    private val liveViewModel by activityViewModels<LiveViewModel>()
    private val giftViewModel by viewModels<GiftViewModel>()
    /**
     * Stays -1 until bindGiftTags makes the first tag page current; it then holds the item
     * position that is cleared on the previous page when another gift is picked.
     */
    private var selectedPage = -1
    private var currentFragment: Fragment? = null
    private val fragments = mutableListOf<Fragment>()

    /**
     * -1 matches neither pay type, so the first applyPayMode call always applies its icons and
     * loads a balance.
     */
    private var payMode = -1
    /**
     * 0 means no gift has been chosen yet, and onSendGiftClick ignores taps until a gift sets it.
     */
    private var giftId: Int = 0
    private var hideGift: Boolean = false
    private var combo: Boolean = false
    /**
     * Parsed from the selected gift's group JSON and reversed; it stays null until a gift is
     * chosen, and while null the quantity popup will not open.
     */
    private var giftGroups: MutableList<Any?>? = null
    /**
     * Holds the user ids that a send targets; it is kept in step with the seat list's isSelected
     * flags by the seat adapter callback and the select-all toggle.
     */
    private val selectedUsers: MutableList<Long> by lazy {
        mutableListOf<Long>()
    }
    private val seatList: MutableList<SeatUserEntity?> by lazy {
        mutableListOf<SeatUserEntity?>()
    }

    /**
     * Created in onViewCreated before initListener runs, because initListener registers its
     * dismiss listener.
     */
    private lateinit var gCoinsExchangeDialog: GCoinsExchangeDialog
    private var roomId: Long = 0L
    private var ownerId: Long = 0L
    private var userData: UserEntityBean? = null
    var onGiftNumberSelect: ((MyGiftSendBean, Boolean) -> Unit)? = null
    private var sendGift: Boolean = false

    /**
     * 创建对话框内容区域。
     *
     * @param inflater 布局填充器。
     * @param container 当前内容的父容器。
     * @param savedInstanceState 保存实例状态。
     * @return 对话框主体内容根视图。
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGiftSendBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 构建当前对话框配置，关闭滑动交互。
     *
     * @return 当前对话框的配置对象。
     */
    override fun createConfig(): BaseConfigDialog = super.createConfig().apply {
        isSwipeable = false
    }

    /**
     * 初始化礼物弹窗事件监听。
     * 初始化当前对话框或组件所需的事件监听。
     */
    fun initListener() {
        // Without userData the candidates are the room's seated users; with it, the only candidate
        // is that user.
        if (userData == null) {
            seatList.clear()
            seatList.addAll(liveViewModel.getSeatedUsers())
        } else {
            seatList.clear()
            seatList.add(userData?.toSeatUser())
        }
        // Only entries whose online flag is false are dropped; null entries fail the comparison
        // and stay in the list.
        seatList.removeAll { it?.online == false }
        seatList.forEach { it?.isSelected = false }
        if (seatList.isNotEmpty()) {
            // The first seat is preselected when it is the owner, when the current user is the
            // owner, or when a single target was passed in. Otherwise the owner is put in front.
            // Example: seats [A, B], owner O, viewer V gives [O(selected), A, B] with
            // selectedUsers = [O].
            if (seatList[0]?.userId == ownerId || (ownerId == UserConfig.getInstance().userId.toLong() || userData != null)) {
                seatList[0]?.isSelected = true
                selectedUsers.add(seatList[0]?.userId!!)
            } else {
                // 座位中没有主播时，把主播插到第一位并默认选中
                val seatUserEntity = SeatUserEntity()
                val detailRoomPayBean = liveViewModel.getDetailRoomPayBeanData().value
                // The owner is inserted only once the room details are loaded.
                if (detailRoomPayBean != null) {
                    seatUserEntity.userId = detailRoomPayBean.userId
                    seatUserEntity.avatar = detailRoomPayBean.avatar
                    seatUserEntity.isSelected = true
                    selectedUsers.add(detailRoomPayBean.userId!!)
                    seatList.add(0, seatUserEntity)
                }
            }
        } else {
            // With no online seats, a viewer who is not the owner still gets the owner as the only
            // target. If the owner opens the sheet, the list stays empty.
            if (ownerId != UserConfig.getInstance().userId.toLong()) {
                val detailRoomPayBean = liveViewModel.getDetailRoomPayBeanData()?.value
                if (detailRoomPayBean != null) {
                    val seatUserEntity = SeatUserEntity()
                    seatUserEntity.userId = detailRoomPayBean.userId
                    seatUserEntity.avatar = detailRoomPayBean.avatar
                    seatUserEntity.isSelected = true
                    selectedUsers.add(detailRoomPayBean.userId!!)
                    seatList.add(seatUserEntity)
                }
            }
        }

        binding.rvSeat.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSeat.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 座位头像之间留出间距
                outRect.right = 8.dp2px().toInt()
            }
        })

        binding.rvSeat.adapter = LiveRoomGiftSeatsUser(seatList).apply {
            // Each seat tap adds or removes that user's id, so sending uses exactly the ids that
            // are toggled on.
            onSeatSelectListener = { item: SeatUserEntity, isSelected: Boolean ->
                if (isSelected) {
                    selectedUsers.add(item.userId!!)
                } else {
                    selectedUsers.remove(item.userId)
                }
            }
        }

        binding.tvAllSeat.singleClick {
            // The view's own selected state acts as the toggle. selectedUsers is emptied first, so
            // turning the toggle on selects every seat once and turning it off leaves no targets.
            it.isSelected = !it.isSelected
            selectedUsers.clear()
            seatList.forEach { entity ->
                if (it.isSelected) {
                    entity?.isSelected = true
                    selectedUsers.add(entity?.userId!!)
                } else {
                    entity?.isSelected = false
                }
            }
            // The adapter holds the same seatList instances, so a full rebind is enough to show
            // the changed flags.
            binding.rvSeat.adapter?.notifyDataSetChanged()
        }

        binding.tvBalance.singleClick {
            // In G-coin mode both the balance text and the trailing icon open the exchange dialog;
            // in any other mode they open the recharge screen.
            if (payMode == PAY_TYPE_G_COINS) {
                gCoinsExchangeDialog.show(parentFragmentManager, "gCoinsExchangeDialog")
            } else {
                startActivity(Intent(activity, RechargeActivity::class.java))
            }
        }

        binding.imageMore.singleClick {
            if (payMode == PAY_TYPE_G_COINS) {
                gCoinsExchangeDialog.show(parentFragmentManager, "gCoinsExchangeDialog")
            } else {
                startActivity(Intent(activity, RechargeActivity::class.java))
            }
        }

        binding.tvSendGfit.setOnClickListener { onSendGiftClick(it) }

        binding.flNum.setOnClickListener { onGiftNumberClick(it) }

        // After an exchange is closed, the G-coin balance is requested again so the displayed
        // amount reflects the exchange.
        gCoinsExchangeDialog.setDismissListener { onRefreshClick() }
    }

    /**
     * 观察礼物 ViewModel 提供的默认礼物、余额、G 币、标签和发送结果。
     */
    private fun observerViewModel() {
        // 默认选中卡片 + 礼物分组
        giftViewModel.defaultSelectedGiftData
            .observe(this) { gift ->
                giftId = gift.id
                // The default gift fills the same state as a manual pick, so sending and the
                // quantity popup work before the user taps any gift.
                hideGift = gift.hideGift
                combo = gift.isCombo
                // 礼物分组（JSON → List）
                giftGroups = GsonUtils.fromJsonType(
                    gift.group,
                    object : TypeToken<List<*>>() {}.type
                ) as MutableList<Any?>?
                giftGroups?.reverse()
            }

        // 钻石余额
        giftViewModel.balanceInfoData
            .observe(this) { balance ->
                if (payMode != PAY_TYPE_G_COINS) {
                    // Both balance streams write the same text view. Each writes only when its
                    // currency is the active one, so a late response for the other currency cannot
                    // overwrite the display.
                    binding.tvBalance.text = balance.toString()
                }
            }

        // G 币余额
        giftViewModel.gCoinsData
            .observe(this) { gCoins ->
                if (payMode == PAY_TYPE_G_COINS) {
                    binding.tvBalance.text = gCoins.toString()
                }
            }

        // 礼物标签列表
        giftViewModel.giftTagData
            .observe(viewLifecycleOwner) { giftTags ->
                bindGiftTags(giftTags!!.toMutableList())
            }

        // A send result is passed to the host together with the combo flag of the gift that is
        // currently selected.
        giftViewModel.sendGiftInfoData
            .observe(viewLifecycleOwner) {
                // 回调给上层
                onGiftNumberSelect?.invoke(it!!, combo)

                // 全区礼物广播
                if (it.giftGiveMessage.allMessage) {
                    // Only results flagged for every room are rebroadcast locally under the
                    // gift-screen action, carrying the gift-give message as the "data" extra.
                    LocalBroadcastManager.getInstance(Utils.getApp())
                        .sendBroadcast(Intent(LiveConstants.giftScreenAction).apply {
                            putExtra("data", it.giftGiveMessage)
                        })
                }

                // Gifts marked hideGift close the sheet once their send result arrives; other
                // gifts keep it open for repeat sends.
                if (hideGift) {
                    dismiss()
                }
            }
    }

    /**
     * 绑定礼物标签数据、ViewPager 适配器和指示器。
     *
     * @param tags 标签列表。
     */
    private fun bindGiftTags(tags: MutableList<TagGiftBean>) {
        // 初始化标签 Fragment（每个 Fragment 对应一个标签）
        tags.forEachIndexed { index, item ->
            val fragment = FTFragmentGift.newInstance(item.id, index, sendGift)
            // The first page starts as the current one, so the first pick on any page can clear
            // that page's selection at position 0.
            if (index == 0) {
                currentFragment = fragment
                selectedPage = 0
            }
            // Picks can happen on any page, so the previous page's highlighted item is cleared
            // before this page and position become current. Afterwards the gift's type chooses the
            // pay mode, which can change the currency when moving between gifts.
            fragment.setOnGiftSelectListener { giftBean, preFragmentPosition ->
                giftId = giftBean.id
                hideGift = giftBean.hideGift
                combo = giftBean.isCombo
                giftGroups = GsonUtils.fromJsonType(
                    giftBean.group,
                    object : TypeToken<List<*>>() {}.type
                ) as MutableList<Any?>?
                giftGroups?.reverse()
                (currentFragment as? FTFragmentGift)?.clearSelected(selectedPage)
                currentFragment = fragment
                selectedPage = preFragmentPosition
                val type = giftBean.type
                applyPayMode(type)
            }
            // Page and position changes from a child are followed only when the sheet was opened
            // in send-gift mode; otherwise they are ignored.
            fragment.setOnPositionChangeListener { parentCurrentPosition, currentItemPosition ->
                if (sendGift) {
                    binding.viewPager2.currentItem = parentCurrentPosition
                    selectedPage = currentItemPosition
                    currentFragment = fragment
                }
            }
            // The adapter below hands out these same instances by position, so the listeners
            // registered above stay attached to the pages that are shown.
            fragments.add(fragment)
        }
        val commonNavigator = CommonNavigator(requireContext())
        // Titles are plain grey and white text with no indicator drawn. Tapping a title moves the
        // pager to that index, and the pager and navigator are then linked by ControllerViewpager.
        commonNavigator.isSkimOver = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tags.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = tags[index].labelName
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.WHITE
                titleView.setOnClickListener { binding.viewPager2.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }

        binding.magicIndicator.navigator = commonNavigator
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tags.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        ControllerViewpager.bindIndicator(binding.magicIndicator, binding.viewPager2)

        // Every tag page is kept alive so its selection can still be cleared from here. ViewPager2
        // rejects 0, so the limit is kept at 1 or more.
        binding.viewPager2.offscreenPageLimit = tags.size.coerceAtLeast(1)
    }

    /**
     * 根据支付模式更新余额图标和充值入口图标。
     * 若当前模式已应用则直接返回，仅在模式变化后刷新余额数据。
     *
     * @param payModeType 支付模式。
     */
    private fun applyPayMode(payModeType: Int) {
        // Returning early when the mode is unchanged avoids reloading the balance on every pick
        // within the same currency.
        if (payMode == payModeType) return

        payMode = payModeType
        // G-coin mode shows the coin icon and a refresh icon with an 8dp start margin. Any other
        // mode shows the diamond icon and a more icon with no margin, and loads the account
        // balance instead.
        if (payMode == PAY_TYPE_G_COINS) {
            binding.ivBalance.setBackgroundResource(R.drawable.ic_gcoins)
            binding.imageMore.setImageResource(R.drawable.ic_refresh_white)
            val layoutParams = binding.imageMore.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 8.dp2px().toInt()
            binding.imageMore.layoutParams = layoutParams

            giftViewModel.loadGCoins()
        } else {
            binding.ivBalance.setBackgroundResource(R.drawable.ic_gift_diamond)
            binding.imageMore.setImageResource(R.drawable.icon_white_more)
            val layoutParams = binding.imageMore.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0.dp2px().toInt()
            binding.imageMore.layoutParams = layoutParams

            giftViewModel.loadUserAccount()
        }
    }

    /**
     * 打开自定义礼物数量弹窗，礼物分组为空时不处理。
     *
     * @param view 触发礼物数量入口的视图。
     */
    private fun onGiftNumberClick(view: View) {
        if (giftGroups == null) {
            return
        }
        // The popup is anchored to the quantity area and raised by 40dp. It starts from the
        // current quantity text, and the item picked replaces that text, which onSendGiftClick
        // later parses as the count.
        XPopup.Builder(requireActivity())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .offsetY((-40).dp2pxInt())
            .offsetX(0.dp2pxInt())
            .enableDrag(false)
            .atView(binding.flNum)
            // 使用自定义的礼物数量弹窗
            .asCustom(GiftNumberPopup(requireContext(), binding.tvMsgNum.text.toString(), giftGroups).apply {
                setOnSelectListener { _, item ->
                    binding.tvMsgNum.text = item
                }
            })
            .show()
    }

    /**
     * 兑换弹窗回调后刷新 G 币余额。
     */
    private fun onRefreshClick() {
        giftViewModel.loadGCoins()
    }

    /**
     * 校验目标用户和礼物数量，准备送礼请求。
     * 未选礼物或目标用户时提前返回，避免发起无效请求。
     *
     * @param view 触发送礼入口的视图。
     */
    private fun onSendGiftClick(view: View) {
        if (giftId == 0) {
            return
        }

        // Ids of 0 are dropped before the emptiness check, so a list made only of such ids is
        // treated as having no target and shows the prompt.
        selectedUsers.removeAll { it == 0L }
        if (selectedUsers.isEmpty()) {
            ToastUtils.showTaost(requireActivity(), getString(R.string.please_select_user))
            return
        }

        // The count comes from the quantity label text. Example: a label of "10" with two selected
        // seats builds one entity with count 10 and both ids in anchorIds.
        SendGiftEntity(
            giftId = giftId,
            count = binding.tvMsgNum.text.toString().toInt(),
            roomId = roomId,
            anchorIds = selectedUsers.toLongArray()
        ).apply {
            // 通知更新聊天数据信息
            liveViewModel.getSendGiftData().value = this
            // The entity is published to the chat side and to the gift view model before
            // sendGift() is called, so the request value is in place when the send starts.
            giftViewModel.sendGiftData.value = this
        }

        giftViewModel.sendGift()
    }

    /**
     * 读取弹窗参数，初始化监听和观察者，并加载礼物标签。
     *
     * @param savedInstanceState 保存实例状态。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must be read before initListener, which builds the seat list from userData and
        // ownerId.
        arguments?.let {
            ownerId = it.getLong("ownerId")
            roomId = it.getLong("roomId")
            sendGift = it.getBoolean("sendGift")
            userData = it.getParcelable("userData")
        }

        gCoinsExchangeDialog = GCoinsExchangeDialog()

        initListener()
        observerViewModel()
        giftViewModel.loadGiftLabels()

        // Sheets opened in send-gift mode start in G coins and all others start in diamonds.
        // Because payMode begins at -1, this call always loads a balance.
        if (!sendGift) {
            applyPayMode(PAY_TYPE_DIAMOND)
        } else {
            applyPayMode(PAY_TYPE_G_COINS)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host callback is dropped on dismissal, so later send results no longer reach the
        // host and the fragment stops holding its lambda.
        onGiftNumberSelect = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the frameless
        // translucent theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }
}
