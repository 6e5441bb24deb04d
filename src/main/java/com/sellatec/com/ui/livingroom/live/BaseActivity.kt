/*
 * Base activity that inflates a view binding and either wraps it in a shared layout that holds a
 * rewards banner strip or uses it alone as content. It then runs a fixed chain of overridable init
 * hooks. A tap outside the focused EditText hides the soft keyboard. When a subclass marks the
 * screen pending, each onResume sets the activity active and, the first time, gives the banner
 * strip a gift adapter and registers a local broadcast receiver. That receiver turns gift and win
 * broadcasts into GiftSendBean banners. onDestroy clears the active flag, releases the strip and
 * unregisters the receiver.
 */
package com.sellatec.com.ui.livingroom.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.bean.GiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.LiveGiftMsgSendBean
import com.sellatec.com.ui.livingroom.live.bean.TextBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.view.RewardsScreenLayout
import com.sellatec.com.widget.animation.CustomAnimUtils

/**
 * Subclasses pass a binding factory, typically a generated binding's static inflate method
 * reference, which onCreate calls once with the activity's LayoutInflater.
 */
open class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Becomes true in initScreen and false only in onDestroy; the broadcast receiver drops every
     * broadcast while it is false.
     */
    protected val isActive: Boolean get() = active

    private var screenPending = false
    /**
     * Must be set before onResume runs, for example from an init hook inside onCreate, for banners
     * to start on the first resume.
     */
    protected fun setScreenPending(pending: Boolean) {
        screenPending = pending
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while pending; initScreen re-marks the activity active each time
        // but registers the adapter and receiver only once.
        if (screenPending) initScreen()
    }

    private var active = false
    private var receiverRegistered = false

    /**
     * Returning true sets the binding root directly as content, which leaves mRewardsLayout
     * uninitialized.
     */
    open fun usesOwnLayout(): Boolean = false

    /**
     * Assigned in onCreate before any hook runs, so reading binding earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: VB
    val binding: VB get() = mBinding
    lateinit var mRewardsLayout: RewardsScreenLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //全面屏
        // Lays content out behind a transparent status bar with dark status icons, so layouts must
        // pad for the bar themselves.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT

        mBinding = inflate(layoutInflater)
        if (!usesOwnLayout()) {
            setContentView(R.layout.activity_base)
            val content = findViewById<FrameLayout>(R.id.rootContent)
            // The two -1 values are MATCH_PARENT for width and height; if rootContent is absent
            // the safe call skips the add and the binding is never shown.
            content?.addView(mBinding.root, -1, -1)
            // Only this path assigns mRewardsLayout. initScreen needs it, so
            // usesOwnLayout() screens must not enable screen banners.
            mRewardsLayout = findViewById(R.id.giftFlowLayout)
        } else {
            setContentView(mBinding.root)
        }

        // Every hook runs after the content view is set, in this order, so each one can already
        // use mBinding views.
        beforeSetContent()
        beforeInitViews()
        initView(savedInstanceState)
        afterInitView()
        initListener()
        initObserver()
        initClick()
        initData()
        afterInitData()
    }

    open fun beforeSetContent() {}
    open fun beforeInitViews() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun afterInitView() {}

    open fun initListener() {}
    open fun initObserver() {}
    open fun initClick() {}
    open fun initData() {}
    open fun afterInitData() {}


    /**
     * Returns true only for a non-null EditText when the touch lies strictly outside its window
     * bounds. For a field at (0,100) sized 300x50, a touch at (10,120) gives false and a touch at
     * (10,200) gives true; a touch exactly on an edge, such as x=0, counts as outside.
     */
    open fun isShouldInput(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN can hide the keyboard; the event is still dispatched normally
        // afterwards, so the tapped view receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldInput(view, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // view is non-null here because isShouldInput returns true only for a non-null
                // EditText.
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    private lateinit var localBCManager: LocalBroadcastManager
    private lateinit var localBCReceiver: BroadcastReceiver

    private fun initScreen() {
        active = true
        if (receiverRegistered) return
        // mRewardsLayout is lateinit, so this throws when usesOwnLayout() returned true.
        mRewardsLayout.setGiftAdapter(object : RewardsScreenLayout.GiftsAdapter<GiftSendBean> {
            // Fills the supplied banner view according to item.type: 0 names sender and target, 1
            // shows the prize amount and gift name, and 14 shows the parsed English text. Any
            // other type leaves the view as it was, and a null rootView throws at the final
            // return.
            override fun onInitView(rootView: View?, item: GiftSendBean?): View {
                rootView?.apply {
                    val clRoot = findViewById<ConstraintLayout>(R.id.clRoot)
                    val mTvContent = findViewById<TextView>(R.id.m_tv_content)
                    val ivGo = findViewById<ImageView>(R.id.ivGo)
                    val ivGiftIcon = findViewById<ImageView>(R.id.ivGiftIcon)
                    clRoot?.onClick {

                    }
                    // The go arrow sends moveChatAction carrying the banner's roomId through the
                    // application-context LocalBroadcastManager.
                    ivGo?.onClick {
                        val localBCManager = LocalBroadcastManager.getInstance(Utils.getApp())
                        val intent = Intent(LiveConstants.moveChatAction)
                        intent.putExtra("roomId",item?.roomId)
                        localBCManager.sendBroadcast(intent)
                    }
                    when (item?.type) {
                        0 -> {
                            ivGo?.apply { setImageResource(R.drawable.icon_screen_go1) }
                            mTvContent?.apply { setBackgroundResource(R.drawable.icon_screen_bg1) }
                            GlideUtils.loadImage(item.giftImg,ivGiftIcon!!)
                            val tv = SpanUtils.with(mTvContent)
                            tv.append(getString(R.string.one_gift_foramt, item.userName, item.targetUserName))
                            tv.create()
                        }
                        1 -> {
                            ivGo?.apply {  setImageResource(R.drawable.icon_screen_go2)}
                            mTvContent?.apply {  setBackgroundResource(R.drawable.icon_screen_bg2) }
                            GlideUtils.loadImage(item.giftImg,ivGiftIcon!!)
                            val tv = SpanUtils.with(mTvContent)
                            tv.append(getString(R.string.three_gift_foramt, item.userName,item.prizeAmount.toString(),item.giftName))
                            tv.create()
                        }
                        14 -> {
                            // item.text is JSON for a TextBean; when parsing yields null, the
                            // banner keeps its unfilled layout.
                            val bean = GsonUtils.fromJson(item.text, TextBean::class.java)
                            bean?.let {
                                val en = it.en
                                ivGo?.apply {  setImageResource(R.drawable.icon_screen_go3)}
                                mTvContent?.apply {  setBackgroundResource(R.drawable.icon_screen_bg3) }
                                GlideUtils.loadImage(item.giftImg,ivGiftIcon!!)
                                val tv = SpanUtils.with(mTvContent)
                                // In SpanUtils the colour applies to the segment appended just
                                // before it, so only the en text is tinted.
                                tv.append(item.userName).append(" ").append(en).setForegroundColor(getColor(R.color.color_14DACA)).append(" ")
                                tv.create()
                            }

                        }
                    }
                }

                return rootView!!
            }

            override fun updateView(oldItemView: View?, oldItem: GiftSendBean?, newItem: GiftSendBean?): View {
                // Keeps the old view unchanged and ignores newItem.
                return oldItemView!!
            }

            override fun onItemInserted(item: GiftSendBean?) {
            }

            override fun onItemRemoved(item: GiftSendBean?) {
            }

            override fun copyItem(item: GiftSendBean?): GiftSendBean? {
                // A null item throws NullPointerException here, which this catch does not handle;
                // only CloneNotSupportedException becomes a null copy.
                return try {
                    item!!.clone() as GiftSendBean
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
            }

            override fun areItemsTheSame(oldItem: GiftSendBean?, newItem: GiftSendBean?): Boolean {
                // Never treats two banners as the same item.
                return false
            }

            override fun getTopOutAnimation(): AnimationSet {
                return CustomAnimUtils.createTopOutAnimation(this@BaseActivity)
            }

            override fun startTopInAnimation(child: View?) {
                child?.startAnimation(CustomAnimUtils.createTopInAnimation(this@BaseActivity))}
            })
        localBCManager = LocalBroadcastManager.getInstance(this)
        localBCReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts that arrive before initScreen has run or after onDestroy are ignored.
                if (!isActive) return
                val action = intent?.action
                if (action == LiveConstants.giftScreenAction) {
                    if (intent != null) {
                        val bean = intent.getParcelableExtra<LiveGiftMsgSendBean>("data")
                        if(bean!=null){
                            try {
                                val type = bean.gift?.type
                                when(type){
                                    0->{
                                        // A type 0 gift adds one banner per anchor, each staying
                                        // 4000 ms; with three anchors, three banners appear, each
                                        // naming a different target.
                                        for (i in bean.anchorInfos){
                                            mRewardsLayout.addGift(
                                                GiftSendBean()
                                                    .apply {
                                                        theGiftId = bean.gift.id
                                                        this@apply.type = bean.gift.type
                                                        theGiftStay = 4000L
                                                        giftImg = bean.gift.image
                                                        theUserId = bean.userInfo.id
                                                        userAvatar = bean.userInfo.avatar
                                                        giftName = bean.gift.giftName
                                                        userName = bean.userInfo.nickname
                                                        theGiftCount = bean.giftCount
                                                        targetUserName = i.nickname
                                                        roomId = bean.roomId
                                                    })
                                        }
                                    }
                                    1->{
                                        mRewardsLayout.addGift(
                                            GiftSendBean()
                                                .apply {
                                                    theGiftId = bean.gift.id
                                                    this@apply.type = bean.gift.type
                                                    theGiftStay = 4000L
                                                    giftImg = bean.gift.image
                                                    theUserId = bean.userInfo.id
                                                    giftName = bean.gift.giftName
                                                    userName = bean.userInfo.nickname
                                                    roomId = bean.roomId
                                                    // A missing giftPrize makes this throw, and the
                                                    // catch below then drops the banner.
                                                    prizeAmount = bean.giftPrize?.prizeAmount!!
                                                }
                                        )
                                    }
                                }

                            }catch (e:Exception){
                                // Any failure skips the rest of this broadcast, but type 0 banners
                                // already added for earlier anchors remain.
                                e.printStackTrace()
                            }
                        }
                    }
                }else{
                    if(action == LiveConstants.winScreenAction){
                        // Win banners are shown only when CONST_ISGM is true and the message type
                        // is 14; they stay 5500 ms and carry the raw JSON text for onInitView to
                        // parse.
                        if(LiveConstants.CONST_ISGM&&intent!=null){
                            val bean = intent.getParcelableExtra<LiveGiftMsgSendBean>("data")
                            if(bean!=null){
                                try {
                                    val type = bean.type
                                    when(type){
                                        14->{
                                            mRewardsLayout.addGift(
                                                GiftSendBean()
                                                    .apply {
                                                        theGiftId = bean.gameId
                                                        this@apply.type = bean.type
                                                        theGiftStay = 5500
                                                        giftImg = bean.gameIcon
                                                        theUserId = bean.userInfo.id
                                                        giftName = bean.gameName
                                                        userName = bean.userInfo.nickname
                                                        roomId = bean.roomId
                                                        text = bean.text
                                                    }
                                            )
                                        }
                                    }

                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stays true until onDestroy, which blocks a second adapter and receiver on later resumes.
        receiverRegistered = true
        localBCManager.registerReceiver(localBCReceiver, IntentFilter().apply {
            addAction(LiveConstants.giftScreenAction)
            addAction(LiveConstants.winScreenAction)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
        // The check skips release when usesOwnLayout() kept the strip unassigned.
        if (::mRewardsLayout.isInitialized) mRewardsLayout.release()

        // Both fields are assigned only once initScreen passes its guard, so screens that never
        // enabled banners skip unregistering.
        if (::localBCReceiver.isInitialized && ::localBCManager.isInitialized) {
            localBCManager.unregisterReceiver(localBCReceiver)
        }
        receiverRegistered = false
    }
}
