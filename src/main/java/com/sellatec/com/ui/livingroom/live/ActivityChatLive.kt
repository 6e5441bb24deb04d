/*
 * Runs one voice live room screen. It loads room detail through LiveViewModel, joins an Agora RTC
 * channel and a Hyphenate chat room, and draws seats, chat lines, gift banners and gift animations
 * from what arrives. initView resolves roomId from the intent and requests room detail. The
 * roomDetail observer in initObserver then joins the channel and chat room, but only while
 * roomJoined is false, and a successful chat room join announces the user. Incoming chat room
 * messages are parsed by their JSON "type" in handleImMessage and handleCmdMessage. Shared state
 * is roomId, hostUserId, seatType and huanxinRoomId, plus the view model's seatList, mySeatNo,
 * micClosed and hostMuted, and release() in onDestroy undoes the registrations.
 */
package com.sellatec.com.ui.livingroom.live

import android.Manifest
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gooey.common.ext.dp2px
import com.gooey.common.ext.gone
import com.gooey.common.ext.onClick
import com.gooey.common.ext.resColor
import com.gooey.common.ext.resString
import com.gooey.common.ext.visible
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.util.DensityUtil
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityRoomLiveBinding
import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.common.bean.EventBusMsgBean
import com.sellatec.com.ui.ease.UIKitTool
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.adapter.MemberConterAdapter
import com.sellatec.com.ui.livingroom.live.agora.AgoraEventHandler
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.agora.LiveDataSeatManager
import com.sellatec.com.ui.livingroom.live.bean.BaseImMessageBean
import com.sellatec.com.ui.livingroom.live.bean.ConfigGmBean
import com.sellatec.com.ui.livingroom.live.bean.GiftPrizeEntity
import com.sellatec.com.ui.livingroom.live.bean.GiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean
import com.sellatec.com.ui.livingroom.live.bean.LiveGiftMsgSendBean
import com.sellatec.com.ui.livingroom.live.bean.MessageOnlineBean
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.SeatIMMsgEntityBean
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.bean.StatusMicBean
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.bean.UserGmBean
import com.sellatec.com.ui.livingroom.live.dialog.AnchorOperaDialog
import com.sellatec.com.ui.livingroom.live.dialog.BackgroundMusicDialog
import com.sellatec.com.ui.livingroom.live.dialog.DialogManager
import com.sellatec.com.ui.livingroom.live.dialog.EmojiDataDialog
import com.sellatec.com.ui.livingroom.live.dialog.GMListDialog
import com.sellatec.com.ui.livingroom.live.dialog.GiftSendDialog
import com.sellatec.com.ui.livingroom.live.dialog.InviteUserOnSeatDialog
import com.sellatec.com.ui.livingroom.live.dialog.OnlineUserDialog
import com.sellatec.com.ui.livingroom.live.dialog.SeatAcceptDialog
import com.sellatec.com.ui.livingroom.live.dialog.SeatApplyListDialog
import com.sellatec.com.ui.livingroom.live.dialog.SendMsgDialog
import com.sellatec.com.ui.livingroom.live.dialog.SetRoomDialog
import com.sellatec.com.ui.livingroom.live.dialog.TipsTextDialog
import com.sellatec.com.ui.livingroom.live.dialog.UserCardInfoDialog
import com.sellatec.com.ui.livingroom.live.dialog.WebFragmentDialog
import com.sellatec.com.ui.livingroom.live.im.MessageChatManager
import com.sellatec.com.ui.livingroom.live.im.MessageChatRoomManager
import com.sellatec.com.ui.livingroom.live.im.MessageManager
import com.sellatec.com.ui.livingroom.live.im.MessageSendCallback
import com.sellatec.com.ui.livingroom.live.listener.OnLiveChatSeatClickListener
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.AudioPlayerManager
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.SpanTextUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.livingroom.live.view.GiftNumAnims
import com.sellatec.com.ui.livingroom.live.view.LiveSeatItemView
import com.sellatec.com.ui.livingroom.live.view.RewardsLayout
import com.sellatec.com.ui.livingroom.live.view.SeatGiftAnimationView
import com.sellatec.com.ui.mine.bean.AnimationGiftBean
import com.sellatec.com.ui.mine.bean.LiveEmojiMsgBean
import com.sellatec.com.ui.mine.bean.LiveEnterMessageBean
import com.sellatec.com.widget.animation.CustomPagView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGView
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the OnLiveChatSeatClickListener for the seat view, which is registered in initView
 * through setItemLiveClickListener. It also receives the EasyPermissions callbacks for the
 * record-audio request made before taking a seat.
 */
class ActivityChatLive : BaseActivity<ActivityRoomLiveBinding>(ActivityRoomLiveBinding::inflate),
    OnLiveChatSeatClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in initView from LiveViewModel.getInstance(this). Every observer, click handler and
     * message handler reads it, so it must be set before any of them runs.
     */
    internal lateinit var liveViewModel: LiveViewModel
    /**
     * Parcelable read from the "chatlistbean" key of the "infobundle" extra. When it is present,
     * its id replaces roomId and its cover, title and label prefill SetRoomDialog. When it is
     * null, the settings button searches UIKitTool's room list instead.
     */
    private var chatListBean: ChatListBean? = null

    /**
     * Starts as the "roomId" extra (0 when absent) and is overwritten by chatListBean.id. It is
     * passed to every view model room call and written back into each room detail the observer
     * receives.
     */
    internal var roomId: Long = 0


    /**
     * Read from the "palyGm" extra. When it is true in GM mode, each room detail load calls
     * loadPlayGameList, and the first game of that list is opened.
     */
    private var playGame = false
    /**
     * Read from the "narrowEnter" extra. On the first join as host, it makes the observer restart
     * the current Agora music when the mixing state is 1.
     */
    private var narrowEnter = false
    //房间的华信Id
    internal var huanxinRoomId: String? = null

    //房间的成员信息
    private var memberAdapter: MemberConterAdapter? = null

    //房间的主播信息
    internal var hostUserId = 0L

    //上麦类型 0 免费
    private var seatType = 0

    //申请上麦下表
    private var seatIndex = 0
    /**
     * Created only by the first startRotation call. pauseRotation and resumeRotation check
     * isInitialized before touching it, and later startRotation calls only resume it.
     */
    lateinit var rotationAnimator: ObjectAnimator

    //音乐播放管理器
    private lateinit var audioPlayerManager: AudioPlayerManager

    /**
     * 游戏部分
     */
    private var gameId: String? = ""


    /**
     * Log tag used by the message send and parse logs.
     */
    private val tag = ActivityChatLive::class.java.simpleName

    /**
     * Remembers the listener last attached to comboPagView, so the next showComboAnimation call
     * can remove it before adding another. Without this, each combo would stack one more listener
     * on the view.
     */
    private var comboPagListener: PAGView.PAGViewListener? = null

    /**
     * Receiver registered with LocalBroadcastManager in initListener and unregistered in
     * release(). It is kept here only so the same instance can be unregistered.
     */
    private var roomReceiver: BroadcastReceiver? = null


    /**
     * Shows one gift on screen. It is used for the user's own gifts through showGiftGive and for
     * other users' gifts through message type 7. In order, it flies the gift to seats, stores
     * levels, adds an optional prize chat line, queues a banner, adds the gift chat line and
     * queues the full-screen animation. Every field read after the first null check assumes bean
     * and its userInfo and gift are present.
     */
    private fun handleGiftMessage(bean: LiveGiftMsgSendBean?) {
        //更新麦位
        //更新聊天
        updateSeatsForGift(bean)
        // Copies the sender's anchor and user levels into UserConfig. The join and follow messages
        // later read their levels from UserConfig.
        bean?.userInfo?.let {
            UserConfig.getInstance().setAnchorLv(it.anchorLevel)
            UserConfig.getInstance().setUserLv(it.userLevel)
        }

        // The prize line needs a giftPrize with prizeAmount above 0. For example, with prizeAmount
        // 0, no prize line is added, but the plain gift line below is still added.
        if (null != bean && null != bean.giftPrize && bean.giftPrize.prizeAmount > 0) {
            //中奖消息
            binding.liveChatView.addMessage(LiveChatBean().apply {
                type = 7
                userLevel = bean.userInfo.userLevel
                anchorLevel = bean.userInfo.anchorLevel
                userId = bean.userInfo.id
                giftType = bean.gift.type
                winGiftType = 9529
                nickname = bean.userInfo.nickname
                anchorInfos = bean.anchorInfos
                gift = bean.gift
                giftCount = bean.giftCount
                giftName = bean.gift.giftName
                prizeAmount = bean.giftPrize.prizeAmount
            })
        }

        // Builds the banner model with a stay value of 4000. It keeps the anchor list and prize,
        // so onInitView can write the target names and showGiftPrize can decide whether to play
        // the win animation.
        val giftSend = GiftSendBean().apply {
            theGiftId = bean!!.gift.id
            theGiftStay = 4000L
            giftImg = bean.gift.image
            theUserId = bean.userInfo.id
            userAvatar = bean.userInfo.avatar
            giftName = bean.gift.giftName
            userName = bean.userInfo.nickname
            theGiftCount = bean.giftCount
            anchorInfos = bean.anchorInfos
            giftPrize = bean.giftPrize
            isAllMessage = bean.allMessage
        }
        // Hands the model to the banner layout whose adapter is set in initRewardView. That
        // adapter's checkUnique treats models with the same gift, sender and target as the same
        // banner.
        binding.giftRewardLayout.addGift(giftSend)

        //更新聊天区域
        binding.liveChatView.addMessage(LiveChatBean().apply {
            type = 7
            userLevel = bean!!.userInfo.userLevel
            anchorLevel = bean.userInfo.anchorLevel
            userId = bean.userInfo.id
            giftType = 0
            nickname = bean.userInfo.nickname
            anchorInfos = bean.anchorInfos
            giftCount = bean.giftCount
            giftName = bean.gift.giftName
        })
        // The full-screen animation is queued only when the gift has a non-empty animation URL.
        // Gifts without one get only the seat fly-in, the banner and the chat lines.
        if (!bean?.gift?.animation.isNullOrEmpty()) {
            binding.giftAnimationView.enqueueAnimation(AnimationGiftBean().apply {
                animationUrl = bean?.gift?.animation
            })
        }
    }

    /**
     * Fallback for the settings button when no chatListBean came with the intent. It compares each
     * room's id as an Int with the given id and opens a SetRoomDialog for every match. If nothing
     * matches, nothing is shown.
     */
    private fun showSetRoomDialogById(id: Int) {
        for (bean in UIKitTool.getRoomList() as List<ChatListBean>) {
            if (bean.id.toInt() == id) {
                val show = SetRoomDialog.newInstance(
                    roomId,
                    bean.cover ?: "",
                    bean.title ?: "",
                    bean.label ?: ""
                )
                // The dialog is shown inside the loop, so a room list holding the same id twice
                // would open the dialog twice.
                show.show(supportFragmentManager, "SetRoomDialog")
            }

        }
    }

    /**
     * Used by both onInitView and onUpdate of the banner adapter. The win animation starts only
     * when giftPrize exists and totalPrize is not 0.
     */
    private fun showGiftPrize(bean: GiftSendBean?, giftView: View?) {
        if (bean != null && bean.giftPrize != null && bean.giftPrize.totalPrize != 0L) {
            //中奖
            showWinPagView(giftView, bean, bean.giftPrize)
        }
    }

    /**
     * 连击动画，播放期间显示遮罩
     */
    private fun showComboAnimation(allStatus: Boolean) {
        // Reloads and restarts combos.pag on every call. comboLayout follows the animation: it is
        // shown at start and hidden on end or cancel, so the overlay disappears without any other
        // call.
        binding.comboPagView?.loadFromAssets("combos.pag")
        binding.comboPagView?.play()
        // Removes the previous listener before adding a new one, so each call leaves exactly one
        // listener on comboPagView.
        comboPagListener?.let { binding.comboPagView?.removeListener(it) }
        binding.comboPagView?.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationCancel(view: PAGView?) {
                binding.comboLayout?.visibility = View.GONE
            }

            override fun onAnimationEnd(view: PAGView?) {
                binding.comboLayout?.visibility = View.GONE
            }

            override fun onAnimationStart(view: PAGView?) {
                binding.comboLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(view: PAGView?) {

            }

            override fun onAnimationUpdate(view: PAGView?) {

            }
        }.also { comboPagListener = it })
    }

    /**
     * Installs the banner adapter on giftRewardLayout. It is called once at the end of initView,
     * before any gift can arrive.
     */
    private fun initRewardView() {
        binding.giftRewardLayout.setGiftAdapter(
            object : RewardsLayout.GiftsAdapter<GiftSendBean>() {
                // The cast requires R.anim.am_gift_out to have a set as its root element.
                // Otherwise loading the exit animation throws ClassCastException.
                override fun outAnim(): AnimationSet {
                    return AnimationUtils.loadAnimation(
                        this@ActivityChatLive,
                        R.anim.am_gift_out
                    ) as AnimationSet
                }

                // Plays the entry animation on a new banner. The combo number pop starts only
                // after the entry animation ends, so the two animations don't overlap.
                override fun addAnim(convertView: View?) {
                    val enterAna =
                        AnimationUtils.loadAnimation(
                            this@ActivityChatLive,
                            R.anim.am_gift_in
                        )
                    val llComboNum =
                        convertView?.findViewById<LinearLayout>(R.id.llComboNum)
                    enterAna.setAnimationListener(object :
                        Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // The non-null assertion requires every banner layout to contain
                            // R.id.llComboNum.
                            GiftNumAnims.playPopAnimation(llComboNum!!)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }
                    })
                    convertView?.startAnimation(enterAna)
                }


                // Returns a clone of the incoming model, so the banner keeps its own instance.
                // When clone() throws CloneNotSupportedException, the trace is printed and null is
                // returned.
                override fun cloneModel(model: GiftSendBean?): GiftSendBean? {
                    var itemModel: GiftSendBean? = null
                    try {
                        itemModel = model!!.clone() as GiftSendBean
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }
                    return itemModel
                }


                // Two models count as the same banner only when gift id, sender id and target user
                // id are all equal, with null equal to null. For example, one user sending the
                // same gift twice to the same target matches, while a different target does not.
                override fun checkUnique(
                    oldModel: GiftSendBean?,
                    newModel: GiftSendBean?
                ): Boolean {
                    return oldModel?.theGiftId == newModel?.theGiftId
                            && oldModel?.theUserId == newModel?.theUserId
                            && newModel?.targetUserId == oldModel?.targetUserId

                }

                // Fills a new banner: sender avatar, gift icon, sender name, the "send <targets>
                // <gift>" line, the starting count and an optional win animation. Both image views
                // and convertView must exist, or the non-null assertions throw.
                override fun onInitView(
                    convertView: View?,
                    model: GiftSendBean?
                ): View {
                    GlideUtils.loadCircleImage(
                        model?.userAvatar,
                        convertView?.findViewById<ImageView>(R.id.ivSendAvatar)!!
                    )
                    GlideUtils.loadImage(
                        model?.giftImg,
                        convertView?.findViewById<ImageView>(R.id.ivGfitIcon)!!
                    )
                    val tvComboNum =
                        convertView?.findViewById<TextView>(R.id.tvComboNum)
                    convertView?.findViewById<TextView>(R.id.tvSendName)?.text =
                        model?.userName
                    // Target names are joined with commas and cut to 10 characters plus "..." when
                    // longer. For example, "aaaaa,bbbbbb" (12 characters) becomes "aaaaa,bbbb...".
                    var targetName = model?.anchorInfos?.joinToString(",") { it.nickname ?: "" }
                    if (targetName != null && targetName.length > 10) {
                        targetName = targetName.substring(0, 10) + "..."
                    }
                    // The send line is written only when anchorInfos is non-null. giftName must
                    // then be non-null because of the assertion.
                    if (targetName != null) {
                        SpanTextUtils.from(
                            convertView?.findViewById<TextView>(R.id.tvSendContent)
                        ).append(getString(R.string.send))
                            .append(" ")
                            .append(targetName)
                            .setClickSpan(
                                resColor(R.color.color_FFCC00),
                                false
                            ) {
                            }
                            .append(" ")
                            .append(model?.giftName!!).create()
                    }
                    // The starting count text must stay a plain integer, because onUpdate parses
                    // it to add the next count.
                    tvComboNum?.text = model?.theGiftCount.toString()
                    showGiftPrize(model, convertView)
                    return convertView!!
                }

                override fun onComboEnd(model: GiftSendBean?) {}

                // Merges a repeat gift into an existing banner. It adds the new count to the
                // displayed count, restarts the pop animation and checks the new model for a
                // prize. For example, with 3 shown and theGiftCount 5, the banner shows 8.
                override fun onUpdate(
                    convertView: View?,
                    oldModel: GiftSendBean?,
                    newModel: GiftSendBean?,
                ): View {
                    val tvComboNum =
                        convertView?.findViewById<TextView>(R.id.tvComboNum)
                    if (tvComboNum != null) {
                        // parseInt throws NumberFormatException if the count text is ever anything
                        // other than a plain integer.
                        val sum = Integer.parseInt(tvComboNum.text.toString())
                        tvComboNum.text =
                            (sum + newModel?.theGiftCount!!).toString()
                    }
                    val llComboNum =
                        convertView?.findViewById<LinearLayout>(R.id.llComboNum)
                    if (llComboNum != null) {
                        // Clears the running pop before replaying it, so a fast repeat restarts
                        // the animation instead of being ignored.
                        llComboNum.clearAnimation()
                        GiftNumAnims.playPopAnimation(llComboNum)
                    }
                    showGiftPrize(newModel, convertView)
                    return convertView!!
                }

                override fun onGiftRemoved(model: GiftSendBean?) {

                }


            })
    }

    /**
     * Picks one of four PAG files by two tests: whether the gift message is marked allMessage, and
     * whether the banner's sender is the current user. It writes totalPrize into text layer 0,
     * plays the file and hides the view when the animation ends.
     */
    private fun showWinPagView(view: View?, sendBean: GiftSendBean, winBean: GiftPrizeEntity) {
        val pagView = view?.findViewById<CustomPagView>(R.id.pagView)
        pagView?.visibility = View.VISIBLE
        val pagPath = if (sendBean.isAllMessage) {
            if (sendBean.theUserId == UserConfig.getInstance().userId.toLong()) {
                "superwin.pag"
            } else {
                "superwin2.pag"
            }
        } else {
            if (sendBean.theUserId == UserConfig.getInstance().userId.toLong()) {
                "bigwin.pag"
            } else {
                "bigwin2.pag"
            }
        }
        pagView?.loadFromAssets(pagPath)
        // Text layer 0 of the loaded composition receives the prize total as a string, for example
        // 500 becomes "500".
        pagView?.setTextAt(0, winBean.totalPrize.toString())
        pagView?.play()
        (pagView?.getTag(R.id.pagView) as? PAGView.PAGViewListener)?.let { pagView?.removeListener(it) }
        // The new listener is stored as a tag under R.id.pagView, so the next call on the same
        // banner removes it first. A reused banner view therefore never collects more than one end
        // listener.
        pagView?.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView?) {
            }

            override fun onAnimationEnd(p0: PAGView?) {
                pagView?.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: PAGView?) {

            }

            override fun onAnimationRepeat(p0: PAGView?) {

            }

            override fun onAnimationUpdate(p0: PAGView?) {

            }

        }.also { pagView?.setTag(R.id.pagView, it) })

    }

    /**
     * 加入聊天室
     * @param huanxinRoomId String
     * @param firstJoin Boolean
     */

    internal fun joinChatRoom(huanxinRoomId: String, firstJoin: Boolean) {
        // Joins the Hyphenate chat room. On success it tells the server through enterRoom and then
        // sends the join announcements, which sendJoinRoomMessage limits to firstJoin being true.
        // On any error it shows the code and message and closes the activity. Rejoins from the
        // ACTION_ROOM_REJOIN broadcast pass false, so users are not announced twice.
        MessageChatRoomManager.joinChatRoom(huanxinRoomId, object :
            EMValueCallBack<EMChatRoom> {
            override fun onSuccess(value: EMChatRoom?) {
                liveViewModel.enterRoom(roomId)
                sendJoinRoomMessage(firstJoin, huanxinRoomId)
            }

            override fun onError(error: Int, errorMsg: String) {
                ToastUtils.showShort("fail---errorCode=$error---errorMsg=$errorMsg")
                this@ActivityChatLive.finish()
            }
        })
    }

    /**
     * Applies a gift-send result. It is reached from the giftSendResult observer with allStatus
     * true and from GiftSendDialog with its combo flag. It updates the balance and currency icon,
     * shows or hides the combo overlay, renders the gift through handleGiftMessage and plays a win
     * sound.
     */
    internal fun showGiftGive(
        value: MyGiftSendBean,
        allStatus: Boolean
    ) {
        // The balance is updated even when the result has no giftGiveMessage. In that case nothing
        // else below runs.
        binding.tvBalance.text = value.balance.toString()
        value.giftGiveMessage?.let { giftGiveMessage ->
            val icon = resources.getDrawable(
                if (2 == giftGiveMessage.gift.type) R.drawable.ic_gcoins else R.drawable.ic_gift_diamond
            )
            // setCompoundDrawables draws using the drawable's own bounds, so the icon gets a fixed
            // 16dp square here. Without this, it would not size as intended.
            icon.setBounds(
                0,
                0,
                DensityUtil.dip2px(this, 16f),
                DensityUtil.dip2px(this, 16f)
            )
            binding.tvBalance.setCompoundDrawables(icon, null, null, null)
            // Stops any running combo animation before deciding visibility. comboLayout is shown
            // only when allStatus is true, and only then is the combo animation restarted.
            binding.comboPagView?.stop()
            binding.comboLayout?.visibility = if (allStatus) View.VISIBLE else View.GONE

            if (allStatus) {
                showComboAnimation(allStatus)
            }

            handleGiftMessage(giftGiveMessage)

            //中奖
            if (null != giftGiveMessage.giftPrize && giftGiveMessage.giftPrize.totalPrize != 0L) {
                // A sound plays only when totalPrize is not 0. An allMessage prize plays
                // five_win.mp3, and any other prize plays small_win.mp3.
                if (giftGiveMessage.allMessage) {
                    //全服
                    audioPlayerManager.playAsset("five_win.mp3")
                } else {
                    audioPlayerManager.playAsset("small_win.mp3")
                }

            }

        }
    }

    /**
     * Pauses only an animator that exists and is running. This makes it harmless when music stops
     * before the host ever started a rotation.
     */
    private fun pauseRotation() {
        if (::rotationAnimator.isInitialized && rotationAnimator.isRunning) {
            rotationAnimator.pause()
        }
    }

    /**
     * Continues a paused rotation. It only checks that the animator was created.
     */
    private fun resumeRotation() {
        if (::rotationAnimator.isInitialized) {
            rotationAnimator.resume()
        }
    }

    /**
     * Its visible effect is queuing the car's entry animation, which happens only when the car has
     * a non-empty animation URL.
     */
    private fun showCarEnter(liveEnterMessageBean: LiveEnterMessageBean?) {
        if (liveEnterMessageBean != null) {
            val bean = GiftSendBean()
            bean.theGiftId = liveEnterMessageBean.userDTO.id.toInt()
            bean.theGiftStay = 4000
            bean.theUserId = liveEnterMessageBean.userDTO.id.toLong()
            bean.userAvatar = liveEnterMessageBean.userDTO.avatar
            bean.userName = liveEnterMessageBean.userDTO.nickname
        }
        if (!(liveEnterMessageBean?.car?.animation.isNullOrEmpty())) {
            binding.giftAnimationView.enqueueAnimation(AnimationGiftBean().apply {
                animationUrl = liveEnterMessageBean?.car?.animation
            })
        }

    }


    //发送座驾进场消息
    private fun sendCarEnterMessage(conversationId: String) {
        // Runs only when the current user's profile has a car. It sends a type 12 message, which
        // receivers handle in the type 12 branch of handleImMessage, and the sender plays its own
        // car animation in onSuccess.
        val userInfoBean = UserConfig.getInstance().userBean
        userInfoBean?.userInfoRespVO?.car?.let {
            val message = LiveEnterMessageBean(
                userInfoBean.userInfoRespVO, "", 12,
                it
            )
            //发送消息通告其他人
            MessageManager.sendMessage(
                conversationId,
                GsonUtils.toJson(message),
                object : MessageSendCallback {
                    override fun onError(code: Int, error: String?) {
                        LogUtils.d(tag, "发送座驾进房消息失败$code,$error")
                    }

                    override fun onSuccess() {
                        showCarEnter(message)
                        LogUtils.d(tag, "发送座驾进房消息成功")
                    }

                }
            )
        }
    }

    /**
     * Sends an emoji as a type -4 message carrying the user id and seat number. Receivers show it
     * through the -4 branch, and the sender puts it on its own seat only after a successful send.
     */
    internal fun sendEmojiMessage(conversationId: String, link: String, seatNo: Int) {
        UserConfig.getInstance().userBean?.let {
            val message = LiveEmojiMsgBean(link, -4, it.userInfoRespVO.id.toLong(), seatNo)
            //发送消息通告其他人
            MessageManager.sendMessage(conversationId, GsonUtils.toJson(message), object :
                MessageSendCallback {
                override fun onError(type: Int, content: String?) {
                    LogUtils.d(tag, "发送Emoji消息失败$type,$content")
                }

                override fun onSuccess() {
                    binding.seatView.setSeatEmojiUrl(message.seatNo, message.emojiLink)
                    LogUtils.d(tag, "发送Emoji消息成功")
                }

            })
        }
    }


    /**
     * 发送进房消息
     * @param firstJoin Boolean
     * @param conversationId String
     */
    private fun sendJoinRoomMessage(firstJoin: Boolean, conversationId: String) {
        // Only a first join announces the car and the join line. A rejoin sends nothing.
        if (firstJoin) {
            //座驾进场
            sendCarEnterMessage(conversationId)
            // The join line uses type -2, which receivers render through the same branch as
            // ordinary chat (-2 and -1).
            val chatBean = LiveChatBean().apply {
                userId = UserConfig.getInstance().userId.toLong()
                nickname = UserConfig.getInstance().userName
                type = -2
                anchorLevel = UserConfig.getInstance().anchorLv
                userLevel = UserConfig.getInstance().userLv
            }
            MessageManager.sendMessage(
                conversationId,
                GsonUtils.toJson(chatBean),
                object : MessageSendCallback {
                    override fun onError(code: Int, error: String?) {
                        Log.d(tag, "发送进房消息失败$code,$error")
                    }

                    override fun onSuccess() {
                        // Adding the line is launched in lifecycleScope, whose default dispatcher
                        // is the main thread, so the chat view is changed on the UI thread.
                        lifecycleScope.launch {
                            binding.liveChatView.addMessage(chatBean)
                        }
                        Log.d(tag, "发送进房消息成功")
                    }

                })
        }
    }

    /**
     * Shows the chat room background drawable in the anchor avatar view, loaded with caching
     * disabled.
     */
    private fun loadAnchorAvatar() {
        binding.ivLivingAnchorAvator.visibility = View.VISIBLE
        GlideUtils.loadResourceNoCache(R.drawable.chat_room_bg, binding.ivLivingAnchorAvator)
    }

    /**
     * 处理CMD消息
     * @param message EMMessage
     */
    internal fun handleCmdMessage(message: EMMessage) {
        // Handles command messages. The action string is parsed as JSON, first to read its type
        // and then into the type-specific bean; types other than 4, 5, 8, 9 and 10 are ignored. A
        // null action or parse result fails the non-null assertion and is logged by the catch
        // below.
        try {
            val json =
                (message.body as? EMCmdMessageBody)?.action()
            val bean =
                GsonUtils.fromJson(json, BaseImMessageBean::class.java)!!
            //解析指令
            when (bean.type) {
                //邀请上台
                4 -> {
                    // Type 4 is an invitation to a seat. The dialog gets the seat number, room and
                    // inviter nickname, and accepting is handled inside SeatAcceptDialog.
                    val entityBean = GsonUtils.fromJson(
                        json,
                        SeatIMMsgEntityBean::class.java
                    )
                    entityBean?.let {
                        SeatAcceptDialog.newInstance(
                            it.seatNo,
                            roomId,
                            it.nickname
                        )
                            .show(
                                supportFragmentManager,
                                SeatAcceptDialog::class.simpleName
                            )

                    }
                }
                //麦克风操作
                5 -> {
                    val entityBean = GsonUtils.fromJson(
                        json,
                        SeatIMMsgEntityBean::class.java
                    )
                    entityBean?.let {
                        // Type 5 comes from the host and switches the local mic to the opposite of
                        // micStatus. Only if that switch succeeds is the status reported, with 1
                        // when micStatus is true and 0 otherwise, and 1 as the last argument. For
                        // example, micStatus false reports 0, sets hostMuted to true and shows the
                        // "muted" toast.
                        if (AgoraRTCHelper.switchMic(!it.micStatus)) {
                            //主播操作麦克风
                            liveViewModel.updateMicStatus(
                                roomId,
                                it.seatNo,
                                if (it.micStatus) 1 else 0,
                                1
                            )
                            // hostMuted is read later by showRoomUserCard to mark the mic as busy
                            // in the user card.
                            liveViewModel.hostMuted.value = it.micStatus.not()
                            com.sellatec.com.tools.utils.ToastUtils.showTaost(
                                this,
                                if (it.micStatus)
                                    getString(R.string.host_unmuted_you)
                                else getString(R.string.host_muted_you)
                            )
                        }
                    }
                }
                //显示上麦申请提示
                8 -> {
                    // Type 8 shows the apply-request dot. It is hidden again when the apply list
                    // is opened, when the seat type changes and on each room detail update.
                    binding.ivSeatMsgTip.visible()
                }
                //拒绝说话
                9 -> {
                    com.sellatec.com.tools.utils.ToastUtils.showTaost(
                        this,
                        getString(R.string.reject)
                    )
                }
                //同意说话
                10 -> {
                    val entityBean = GsonUtils.fromJson(
                        json,
                        SeatIMMsgEntityBean::class.java
                    )
                    entityBean?.let {
                        // Type 10 asks the user to confirm. Accepting sends the message's recordId
                        // to acceptSpeak; dismissing sends nothing.
                        val dialog = TipsTextDialog.newInstance(getString(R.string.anchor_accept_speak))
                        dialog.show(
                            supportFragmentManager,
                            "TipsTextDialog"
                        )
                        dialog.setAcceptListener {
                            liveViewModel.acceptSpeak(it.recordId)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or handling failure is logged and swallowed, so one bad command does not
            // stop later messages.
            Log.d(tag, "解析异常$e")
        }

    }

    /**
     * 更新麦位
     * @param beans List<SeatUserEntity>
     */
    private fun updateSeats(beans: List<SeatUserEntity>?) {
        // List position is treated as the seat number. For each seat it redraws the seat and sets
        // mySeatNo when the seat holds the current user. A null or empty list changes nothing, and
        // a list without the user leaves any earlier mySeatNo untouched.
        if (!beans.isNullOrEmpty()) {
            beans.forEachIndexed { index, it ->
                binding.seatView.updateSeat(index, it, hostUserId)
                UserConfig.getInstance().userId?.let { self ->
                    if (it?.userId == self.toLong()) {
                        liveViewModel.mySeatNo.value = index
                    }
                }
            }
        }
    }

    /**
     * 麦上没有人时礼物飞向默认位置，否则飞向收礼主播所在麦位
     */
    private fun updateSeatsForGift(bean: LiveGiftMsgSendBean?) {
        // When every seat is null or has userId 0, one animation flies to the default spot.
        // Otherwise one animation flies to each seat whose user appears in anchorInfos, with the
        // default spot used only when no seat matched. For example, anchors on seats 1 and 3 both
        // listed give two animations.
        val seatItemList = binding.seatView.getSeatItemList()
        if (seatItemList.all { it == null || it.userId == 0L }) {
            addGiftAnimation(bean?.gift?.image, null)
        } else {
            var found = false
            seatItemList.forEachIndexed { index, seat ->
                for (anchor in bean?.anchorInfos.orEmpty()) {
                    if (seat != null && seat.userId == anchor.id) {
                        addGiftAnimation(
                            bean?.gift?.image,
                            binding.seatView.mSeatViewMapsPosition[index] as LiveSeatItemView?
                        )
                        found = true
                    }
                }
            }
            if (!found) {
                addGiftAnimation(bean?.gift?.image, null)
            }
        }
    }

    /**
     * Adds an 80dp gift view at the bottom center of the container and flies it toward the seat
     * view, or to the default target when the seat view is null. The view removes itself when its
     * animation ends, so the container doesn't keep one view per gift.
     */
    private fun addGiftAnimation(url: String?, seatItemView: LiveSeatItemView?) {
        val giftView = SeatGiftAnimationView(this)
        val params = FrameLayout.LayoutParams(dp2px(80), dp2px(80))
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        giftView.layoutParams = params
        binding.container.addView(giftView)
        giftView.loadAvatar(url, seatItemView)
        giftView.setAnimationEndListener {
            binding.container.removeView(giftView)
        }
    }

    /**
     * 得到当前麦位的用户
     * @param seatNo Int
     * @return SeatUserEntity?
     */
    fun getSeatUser(seatNo: Int): SeatUserEntity? {
        // Reads the cached seat list and returns the entry for seatNo. It returns null when the
        // list is null or seatNo is past its end. seatNo must not be negative, or the index lookup
        // throws.
        val beans =
            liveViewModel.seatList.value as MutableList<SeatUserEntity?>?
        return if (beans != null && beans.size > seatNo) {
            beans[seatNo]
        } else null
    }


    /**
     * Only delegates to the base class.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * 加入直播频道
     * @param channelId String
     * @return Int
     */
    fun joinAgoraChannel(channelId: String): Int {
        // Joins the Agora channel with the stored token, the given channel id and the current user
        // id as uid. It returns the join result code, and the roomDetail observer treats any value
        // other than 0 as failure.
        return AgoraRTCHelper.joinChannel(
            UserConfig.getInstance().agoraToken,
            channelId,
            UserConfig.getInstance().userId.toLong()
        )
    }

    /**
     * Wires the room's buttons. Most handlers only open a dialog or call the view model and do not
     * finish the activity themselves.
     */
    override fun initClick() {
        super.initClick()
        // If memberAdapter is still null when this runs, no member click listener is attached.
        memberAdapter?.onMemberClickListener = {
            showRoomUserCard(it)
        }
        // The host card opens only after room detail has set hostUserId above 0.
        binding.layoutTop.mIvAvatar.onClick {
            if (hostUserId > 0) {
                showRoomUserCard(hostUserId)
            }
        }
        // Shrinking marks the room detail as narrow, which makes release() keep the Agora channel
        // and music running. It then finishes and broadcasts the detail under roomNarrowAction.
        // Nothing happens before room detail has loaded.
        binding.layoutTop.ivNarrow.onClick {
            liveViewModel.roomDetail.value?.let {
                it.isNarrow = true
                finish()
                LocalBroadcastManager.getInstance(Utils.getApp())
                    .sendBroadcast(Intent(LiveConstants.roomNarrowAction).apply {
                        putExtra("data", it)
                    })
            }

        }
        // Only asks the view model to exit. The activity closes when closeRoom reports true.
        binding.layoutTop.ivExitRoom.onClick {
            liveViewModel.exitRoom(roomId)
        }
        //关注
        binding.layoutTop.ivFocusRoom.onClick {
            if (hostUserId > 0) {
                liveViewModel.followAnchor(hostUserId)
            }
        }
        //发送消息
        binding.layoutBottom.tvInputMsg.onClick {
            // Before room detail arrives, huanxinRoomId is null, so the dialog receives an empty
            // conversation id.
            SendMsgDialog.newInstance(huanxinRoomId.orEmpty())
                .show(supportFragmentManager, "SendMsgDialog")
        }
        //在线用户
        binding.layoutTop.onlineCountLayout.setOnClickListener {
            OnlineUserDialog.newInstance(roomId)
                .show(supportFragmentManager, "OnlineUserDialog")
        }
        //设置
        binding.layoutBottom.ivRoomSet.onClick {
            // The host container is passed to SetRoomDialog statically before either branch
            // creates the dialog.
            SetRoomDialog.setHostContainer(binding.container)
            if (chatListBean == null) {
                showSetRoomDialogById(roomId.toInt())
            } else {
                SetRoomDialog.newInstance(
                    roomId,
                    chatListBean?.cover ?: "",
                    chatListBean?.title ?: "",
                    chatListBean?.label ?: ""
                ).show(
                    this@ActivityChatLive.supportFragmentManager,
                    "SetRoomDialog"
                )

            }

        }
        binding.layoutBottom.ivGift.onClick {
            showGiftSend(null)
        }
        //表情
        binding.layoutBottom.ivEmoji.onClick {
            val dialog = EmojiDataDialog()
            // The emoji goes to the user's current seat, or to seat 0 when mySeatNo is null.
            dialog.emojiSelectListener = { link ->
                sendEmojiMessage(huanxinRoomId.orEmpty(), link, liveViewModel.mySeatNo.value ?: 0)
            }
            dialog.show(
                supportFragmentManager,
                "EmojiDataDialog"
            )
        }
        //游戏
        binding.layoutBottom.ivGame.onClick {
            openGameDialog()
        }
        //上麦申请列表
        binding.ivApplySeatMsg.onClick {
            // Clears the apply-request dot before opening the apply list, which matches the dot
            // shown by command type 8.
            binding.ivSeatMsgTip.gone()
            SeatApplyListDialog.newInstance(roomId)
                .show(
                    supportFragmentManager,
                    "SeatApplyListDialog"
                )
        }
        //排行榜
        binding.layoutTop.tvRunningList.onClick {
            // The ranking page opens only once room detail is loaded. It is built from the
            // anchor's userId and roomId.
            val bean = liveViewModel.roomDetail.value
            bean?.let {
                WebFragmentDialog.newInstance(
                    "https://h5.example/h5/#/rank_room?aid=" + bean.userId + "&rid=" + roomId + "&roomId=" + roomId
                )
                    .show(
                        this@ActivityChatLive.supportFragmentManager,
                        "WebFragmentDialog"
                    )
            }
        }
        // draggableView is the minimized game bubble made by game callback type 1. Tapping it
        // hides the bubble and shows the game view again.
        binding.draggableView.onClick {
            binding.draggableView.visibility = View.GONE
            binding.roomGameView.showGameView()
        }
        //音乐播放
        binding.rlMusic.onClick {
            // The music dialog gets an empty dismiss callback, so closing it changes nothing here.
            val dialog = BackgroundMusicDialog()
            dialog.setDismissCallback { }
            dialog.show(
                supportFragmentManager,
                "BackgroundMusicDialog"
            )

        }
        //连击
        binding.comboPagView.setOnClickListener {
            // Tapping the combo overlay calls comboSendGift. Its result comes back through the
            // giftSendResult observer into showGiftGive.
            liveViewModel.comboSendGift()
        }
    }


    /**
     * Handles only chat-room text messages. Each body is parsed once to read its type and again
     * into the matching bean. A body that fails to parse is dropped, unknown types are ignored,
     * and any exception inside a branch is logged below.
     */
    fun handleImMessage(message: EMMessage) {
        if (message.chatType == EMMessage.ChatType.ChatRoom) {
            try {
                if (message.type == EMMessage.Type.TXT) {
                    val json =
                        (message.body as? EMTextMessageBody)?.message
                    val bean =
                        GsonUtils.fromJson(
                            json,
                            BaseImMessageBean::class.java
                        )
                            ?: return
                    when (bean.type) {

                        //座驾进场
                        12 -> {
                            // Type 12 is another user's car entry, shown the same way the sender
                            // shows its own.
                            GsonUtils.fromJson(
                                json,
                                LiveEnterMessageBean::class.java
                            )?.let {
                                showCarEnter(it)
                            }
                        }
                        //在麦及不在麦的人收到的消息
                        0 -> {
                            // Type 0 carries a seat holder and the full seat list. The seat view
                            // is refilled, and the holder is stored at its seatNo in seatList; a
                            // seatNo past the list's end throws and is logged by the outer catch.
                            GsonUtils.fromJson(
                                json,
                                SeatUserEntity::class.java
                            )?.let {
                                it.seatList?.let { list ->
                                    //更新麦位
                                    binding.seatView.fillSeats(list, hostUserId)
                                    val seats =
                                        liveViewModel.seatList.value as MutableList<SeatUserEntity?>?
                                    seats?.set(it.seatNo, it)
                                }
                                // When the new holder is the current user, mySeatNo is set and
                                // local audio starts muted.
                                if (UserConfig.getInstance().userId
                                        ?.let { own -> it.userId == own.toLong() } == true
                                ) {
                                    liveViewModel.mySeatNo.value = it.seatNo
                                    AgoraRTCHelper.setLocalAudioMuted(true)
                                }

                            }


                        }
                        //不在麦的人收到的消息下麦
                        1 -> {
                            // Type 1 takes a user off a seat. If that seat is the current user's,
                            // micClosed becomes true, hostMuted false, mySeatNo null and local
                            // audio stops. A host whose seat is cleared gets local audio unmuted
                            // again.
                            val entityBean = GsonUtils.fromJson(
                                json,
                                SeatIMMsgEntityBean::class.java
                            )!!
                            liveViewModel.mySeatNo.value?.let { seatNo ->
                                if (seatNo == entityBean.seatNo) {
                                    liveViewModel.micClosed
                                        .setValue(true)
                                    liveViewModel.hostMuted
                                        .setValue(false)
                                    liveViewModel.mySeatNo.value = null
                                    AgoraRTCHelper.stopLocalAudio()
                                    if (liveViewModel.roomDetail.value
                                            ?.let { hostId ->
                                                UserConfig.getInstance().userId
                                                    ?.let { own -> hostId.userId == own.toLong() }
                                            } == true
                                    ) {
                                        AgoraRTCHelper.setLocalAudioMuted(false)
                                    }
                                }
                            }
                            // The slot is cleared in both the cached list and the seat view for
                            // every receiver. The seat number must be inside the list, or the
                            // throw skips the seat view update.
                            val adapter =
                                liveViewModel.seatList.value as MutableList<SeatUserEntity?>?
                            adapter?.set(entityBean.seatNo, null)
                            binding.seatView.setDataSeatsDown(entityBean.seatNo)
                        }
                        //麦克风开麦与关麦
                        2 -> {
                            // Type 2 copies mic status and owner flag into the cached seat entry
                            // when one exists. It then redraws the mic icon for that seat.
                            val entityBean = GsonUtils.fromJson(
                                json,
                                StatusMicBean::class.java
                            )!!

                            val entity = getSeatUser(entityBean.seatNo)
                            entity?.let {
                                it.micStatus = entityBean.micStatus
                                it.isOwner = entityBean.isOwner
                            }
                            binding.seatView.setSeatMicStatus(
                                entityBean.seatNo,
                                entityBean.micStatus
                            )
                        }
                        //房间在线成员
                        3 -> {
                            // Type 3 replaces the online count and the member strip with the total
                            // and list carried in the message.
                            GsonUtils.fromJson(
                                json,
                                MessageOnlineBean::class.java
                            )?.let {
                                binding.layoutTop.tvOnlineCount.text =
                                    it.memberList.total.toString()
                                memberAdapter?.submitList(it.memberList.list)
                            }
                        }
                        //房间金币
                        6 -> {
                            // Type 6 shows the room coin total, formatted by
                            // GeneralUtils.formatPrice.
                            GsonUtils.fromJson(
                                json,
                                LiveChatBean::class.java
                            )?.let {
                                binding.layoutTop.tvRunningList.text =
                                    GeneralUtils.formatPrice(it.roomCoin)
                            }
                        }
                        //礼物弹幕
                        7 -> {
                            val giftBean = GsonUtils.fromJson(
                                json,
                                LiveGiftMsgSendBean::class.java
                            )
                            // The user's own gifts were already drawn by showGiftGive, so a
                            // message from the current user is skipped. When the stored userId is
                            // null, the check is not true and the gift is drawn.
                            giftBean?.let {
                                //自己送的礼物不重复处理
                                if (UserConfig.getInstance().userId
                                        ?.let { own -> it.userInfo.id == own.toLong() } != true
                                ) {
                                    handleGiftMessage(it)
                                }
                            }

                        }
                        //游戏消息
                        14 -> {
                            // Type 14 game lines are shown only in GM mode and are ignored
                            // otherwise.
                            if (LiveConstants.CONST_ISGM) {
                                GsonUtils.fromJson(
                                    json,
                                    LiveGiftMsgSendBean::class.java
                                )?.let {
                                    binding.liveChatView.addMessage(LiveChatBean().apply {
                                        type = 14
                                        userLevel = it.userInfo.userLevel
                                        anchorLevel = it.userInfo.anchorLevel
                                        userId = it.userInfo.id
                                        giftType = it.type
                                        nickname = it.userInfo.nickname
                                        giftName = it.gameName
                                        text = it.text
                                    })
                                }
                            }
                        }
                        //麦位类型的改变
                        11 -> {
                            // Type 11 changes the seat type in both the field and the cached room
                            // detail. The apply entry is shown only when the new type is 1 and the
                            // current user is the host, and the request dot is cleared in every
                            // case.
                            val entityBean = GsonUtils.fromJson(
                                json,
                                SeatIMMsgEntityBean::class.java
                            )
                            entityBean?.let {
                                seatType = it.seatType
                                liveViewModel.roomDetail.value?.seatType =
                                    it.seatType
                                binding.groupApplySeat.run {
                                    if (it.seatType == 1) {
                                        visibility =
                                            if (UserConfig.getInstance().userId
                                                    ?.let { own ->
                                                        hostUserId == own.toLong()
                                                    } == true
                                            ) View.VISIBLE else View.GONE
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                                binding.ivSeatMsgTip.gone()
                            }
                        }
                        //普通聊天信息
                        -2, -1 -> {
                            // Types -2 and -1 are chat and join lines added as parsed. A null
                            // parse fails the assertion and is logged.
                            val chatBean = GsonUtils.fromJson(
                                json,
                                LiveChatBean::class.java
                            )
                            binding.liveChatView.addMessage(chatBean!!)
                        }
                        //表情
                        -4 -> {
                            // Emoji messages are parsed with blankj's GsonUtils rather than the
                            // project's. The link is shown on the seat number carried by the
                            // message.
                            val emojiBean = com.blankj.utilcode.util.GsonUtils.fromJson(
                                json,
                                LiveEmojiMsgBean::class.java
                            )
                            binding.seatView.setSeatEmojiUrl(
                                emojiBean.seatNo,
                                emojiBean.emojiLink
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Logs the failure message only, so one malformed chat message does not stop later
                // ones.
                Log.d(tag, "解析消息失败" + e.message)
            }
        }

    }

    /**
     * Registers every observer, including the one that performs the channel and chat room join.
     * All observers are bound to this activity's lifecycle.
     */
    override fun initObserver() {
        super.initObserver()
        // Runs for every room detail load: the first one, refresh broadcasts and rejoin
        // broadcasts. The joining block runs only while roomJoined is false, which release()
        // resets.
        liveViewModel.roomDetail.observe(this) { bean ->
            bean?.let {
                // Caches host id, seat type and chat room id from the detail. The click handlers,
                // message handlers and permission callbacks all read these.
                it.roomId = roomId
                hostUserId = it.userId
                seatType = it.seatType
                huanxinRoomId = it.huanxinRoomId
                if (liveViewModel.roomJoined.get() == false) {
                    //显示房间公告
                    if (!it.notifications.isNullOrEmpty()) {
                        // The room announcement is added as a type -99 line, only on the join pass
                        // and only when non-empty.
                        binding.liveChatView.addMessage(LiveChatBean().apply {
                            type = -99
                            content = it.notifications
                        })
                    }
                    //进入频道
                    val errorCode = joinAgoraChannel(it.channelId)
                    // If the channel join returns anything other than 0, it leaves the channel,
                    // shows the code, finishes and skips the rest of this detail, including the
                    // chat room join.
                    if (errorCode != 0) {
                        AgoraRTCHelper.leaveChannel()
                        com.sellatec.com.tools.utils.ToastUtils.showTaost(
                            Utils.getApp(),
                            "fail--AgoraCode=" + errorCode
                        )
                        finish()
                        return@let
                    }
                    //加入聊天室
                    joinChatRoom(it.huanxinRoomId, true)
                    //房主
                    if (it.userId == UserConfig.getInstance().userId.toLong()) {
                        // The room owner starts with local audio unmuted.
                        AgoraRTCHelper.setLocalAudioMuted(false)
                        //从小窗返回时恢复音乐推流
                        if (narrowEnter) {
                            // Returning from the small window as host restarts the current music,
                            // but only when the mixing state is 1 and a current music item exists.
                            AgoraRTCHelper.audioMixingState.value
                                ?.let { state ->
                                    if (1 == state) {
                                        val audio = AgoraRTCHelper.getCurrentMusic()
                                        audio?.let { info ->
                                            AgoraRTCHelper.playMusic(
                                                info.path,
                                                info
                                            )
                                        }
                                    }
                                }

                        }

                    }
                    //如果在麦位上
                    it.seats.forEach { seat ->
                        if (seat.userId == UserConfig.getInstance().userId
                                .toLong()
                        ) {
                            // Any seat holding the current user mutes local audio. Because this
                            // runs after the owner check, an owner who is also seated ends muted.
                            AgoraRTCHelper.setLocalAudioMuted(true)
                        }
                    }
                }

                // Everything from here runs for every detail update, not just the first.
                binding.layoutTop.tvRunningList.text =
                    GeneralUtils.formatPrice(it.roomCoin)
                //上麦申请入口
                binding.groupApplySeat.visibility =
                    if (it.seatType == 1 && it.userId == UserConfig.getInstance().userId
                            .toLong()
                    ) View.VISIBLE else View.GONE
                //更新主播
                binding.ivSeatMsgTip.gone()
                binding.layoutTop.tvRoomName.text = it.nickname
                binding.layoutTop.roomIdText.text =
                    getString(R.string.id_format, it.userId.toString())
                // The follow button is shown only when the user doesn't already follow this room
                // and is not its owner.
                binding.layoutTop.ivFocusRoom.visibility =
                    if (!it.follow && it.userId != UserConfig.getInstance().userId
                            .toLong()
                    ) View.VISIBLE else View.GONE
                // Redraws seats, then replaces seatList's contents in place. Other code casts and
                // writes this same list object, so it must stay the same instance, and
                // seatList.value must be non-null.
                updateSeats(it.seats)
                val seats = liveViewModel.seatList.value!! as MutableList<SeatUserEntity?>
                seats.clear()
                seats.addAll(it.seats)
                GlideUtils.loadCircleImage(it.avatar, binding.layoutTop.mIvAvatar)
                // Tells LiveDataSeatManager which room is active. release() sets this back to
                // null.
                LiveDataSeatManager.setRoomId(roomId)
                // Game lists are requested only in GM mode. Any non-null gameId, even an empty
                // one, requests the list, but the gameList observer ignores an empty id.
                if (LiveConstants.CONST_ISGM) {
                    if (null != gameId) {
                        liveViewModel.loadGameList()
                    }
                    if (playGame) {
                        liveViewModel.loadPlayGameList()
                    }
                }
            }
        }
        // Opens every game whose id equals gameId. gameList must not deliver null, or the
        // assertion throws.
        liveViewModel.gameList.observe(
            this
        ) {
            if (!TextUtils.isEmpty(gameId)) {
                if (it!!.isNotEmpty()) {
                    for (i in it.indices) {
                        if (it[i].gameId == gameId) {
                            openGame(it[i], it)
                        }
                    }
                }
            }
        }
        // Opens the first playable game, but only when playGame is set and the list is not empty.
        liveViewModel.playGameList.observe(this) {
            if (playGame && it!!.isNotEmpty()) {
                openGame(it[0], it)
            }
        }

        //点击头像显示用户信息
        liveViewModel.showUserCard.observe(this) {
            // Cards open only for positive user ids.
            if (it.id > 0) {
                showRoomUserCard(it.id)
            }
        }
        // Server-side member lists update the same count and strip as message type 3.
        liveViewModel.memberList.observe(this) {
            binding.layoutTop.tvOnlineCount.text =
                it.total.toString()
            memberAdapter?.submitList(it.list)
        }
        //关闭直播间
        liveViewModel.closeRoom.observe(this) {
            // closeRoom must never deliver null. A value of true closes the screen.
            if (it!!) this.finish()
        }
        //关注主播
        liveViewModel.followResult.observe(this) {
            // Only a positive follow result that equals the current host id counts. It hides the
            // follow button and announces the follow as a type -3 line, which is added locally
            // only after a successful send.
            if (it!! > 0 && hostUserId == it) {
                binding.layoutTop.ivFocusRoom.gone()
                //发送关注消息
                val bean = LiveChatBean()
                bean.type = -3
                bean.anchorLevel = UserConfig.getInstance().anchorLv
                bean.userLevel = UserConfig.getInstance().userLv
                bean.nickname = UserConfig.getInstance().userName
                MessageManager.sendMessage(
                    huanxinRoomId,
                    GsonUtils.toJson(bean),
                    object : MessageSendCallback {

                        override fun onSuccess() {
                            binding.liveChatView.addMessage(bean)
                        }

                        override fun onError(code: Int, error: String?) {
                            LogUtils.d(tag, "$code,$error")
                        }
                    })

            }
        }
        //聊天消息
        liveViewModel.chatMessage.observe(this) {
            // Chat lines produced by the view model must be non-null.
            binding.liveChatView.addMessage(it!!)
        }
        // A matching unfollow result shows the follow button again.
        liveViewModel.unfollowResult.observe(this) {
            if (it!! > 0 && hostUserId == it) {
                binding.layoutTop.ivFocusRoom.visible()
            }
        }
        // This observer does nothing when it fires.
        liveViewModel.mySeatNo.observe(this) {
        }
        //声网音乐推流
        AgoraRTCHelper.audioMixingState.observe(this) {
            // Mixing state 1 starts or resumes the music icon rotation, but only for the host.
            // State 2 pauses it, and other states leave it as it is.
            if (it == 1) {
                if (UserConfig.getInstance().userId?.let { own -> hostUserId == own.toLong() } == true) {
                    startRotation(binding.rlMusic)
                }
            } else if (it == 2) {
                pauseRotation()
            }
        }
        // Any posted Agora error shows the dialog, and both of its buttons close the activity.
        AgoraEventHandler.errorCode.observe(this) {
            DialogManager.showDialog(
                this,
                "",
                "fail" + AgoraEventHandler.errorCode.value,
                resString(R.string.exit),
                resString(R.string.retry)
            )
            DialogManager.cancelCallback = { finish() }
            DialogManager.acceptCallback = {
                this.finish()
            }
        }

        //送礼结果
        liveViewModel.giftSendResult.observe(this) {
            //更新金币
            showGiftGive(it!!, true)
            //全服礼物通知
            if (it.giftGiveMessage.allMessage) {
                // A gift marked allMessage is rebroadcast locally under ACTION_ALL_SERVER_GIFT
                // with the gift message attached. This is in addition to drawing it here through
                // showGiftGive.
                LocalBroadcastManager.getInstance(Utils.getApp())
                    .sendBroadcast(
                        Intent(LiveConstants.ACTION_ALL_SERVER_GIFT).apply {
                            putExtra("data", it.giftGiveMessage)
                        }
                    )
            }

        }
        //游戏回调
        binding.roomGameView.onConfirmClickListener = { type, data ->
            when (type) {
                // Game callback type 0 hides and releases the game view. Type 1 hides it and shows
                // the draggable bubble with the callback data, and other types do nothing.
                0 -> {
                    // Both branches go through runOnUiThread, so the view changes happen on the UI
                    // thread whatever thread calls the callback.
                    runOnUiThread {
                        binding.roomGameView.hide()
                        binding.roomGameView.release()
                    }
                }
                1 -> {
                    runOnUiThread {
                        binding.roomGameView.hide()
                        binding.draggableView.visibility = View.VISIBLE
                        binding.draggableView.setDatas(data)
                    }
                }
            }

        }
    }

    /**
     * Builds the launch payload for a game: user id, token, device language, room id, host id (or
     * the text "null" before detail loads) and two fixed values. It is handed to the game view as
     * JSON along with the full list.
     */
    fun openGame(data: ConfigGmBean, gameData: List<ConfigGmBean>) {
        val bean = UserGmBean(
            UserConfig.getInstance().userId,
            UserConfig.getInstance().userToken,
            Locale.getDefault().language,
            roomId.toString(),
            liveViewModel.roomDetail.value?.userId?.toString() ?: "null",
            "1.5.5",
            "0"
        )

        // A "?time=" query with the current milliseconds is appended to the game URL, so each open
        // requests a different address.
        runOnUiThread {
            binding.roomGameView.showGame(
                this,
                data.url + "?time=" + System.currentTimeMillis(),
                data,
                GsonUtils.toJson(bean),
                gameData
            )
        }
    }

    /**
     *展示游戏列表
     */
    fun openGameDialog() {
        // The list dialog reports the chosen game and the full list, and both go straight to
        // openGame.
        GMListDialog.newInstance()
            .apply {
                itemClickListener = { data, _, gameData ->
                    openGame(data, gameData)
                }
            }
            .show(
                supportFragmentManager,
                "GMListDialog"
            )
    }

    /**
     * The first call makes the music icon visible and starts an endless rotation. Later calls only
     * resume the existing animator, so the icon never gets two animators.
     */
    private fun startRotation(view: View) {
        if (::rotationAnimator.isInitialized) {
            resumeRotation()
            return
        }
        view.visibility = View.VISIBLE
        rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        rotationAnimator.duration = 2000L
        // A repeat count of -1 is ValueAnimator.INFINITE, and the linear interpolator keeps the
        // speed steady over each 2000 ms turn.
        rotationAnimator.repeatCount = -1
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.start()
    }


    /**
     * 显示送礼
     */
    fun showGiftSend(bean: UserEntityBean?, openComboStatus: Boolean = false) {
        // Opens the gift dialog for this room and host, sending to the given user or to the
        // default target when bean is null. The dialog's selection callback routes the result into
        // showGiftGive with its combo flag.
        lifecycleScope.launch {
            GiftSendDialog.newInstance(roomId, hostUserId, bean, openComboStatus)
                .apply { onGiftNumberSelect = { giftGive, combo -> showGiftGive(giftGive, combo) } }
                .show(supportFragmentManager, GiftSendDialog::class.java.simpleName)
        }
    }

    /**
     * Pushes the mic-enabled and mic-busy flags into UserCardInfoDialog statically before creating
     * it. So micClosed and hostMuted must hold values, or the assertions throw.
     */
    override fun showRoomUserCard(userId: Long, showCard: Boolean) {
        UserCardInfoDialog.setMicEnabled(!liveViewModel.micClosed.value!!)
        UserCardInfoDialog.setMicBusy(liveViewModel.hostMuted.value!!)
        UserCardInfoDialog
            .newInstance(userId, showCard)
            .apply {
                // Sending a gift from a card opens the gift dialog aimed at that card's user.
                onSendGift = {
                    showGiftSend(it)
                }
                // Leaving frees the current user's seat through the view model. The seat view
                // changes only when the type 1 message arrives.
                onLeave = {
                    liveViewModel.leaveSeat(this@ActivityChatLive.roomId)
                }

                // Switches the local mic to the opposite of start. Only if that succeeds does it
                // report the status with 0 as the last argument (the host command path uses 1),
                // flip micClosed and store !start in MIC_STATUS. mySeatNo must be set, so this is
                // only valid while seated.
                onMicToggle = { start ->
                    if (AgoraRTCHelper.switchMic(start.not())) {
                        liveViewModel.updateMicStatus(
                            this@ActivityChatLive.roomId,
                            liveViewModel.mySeatNo.value!!,
                            if (start) 1 else 0,
                            0
                        )
                        liveViewModel.micClosed.value = !liveViewModel.micClosed.value!!
                        LiveConstants.MIC_STATUS = !start
                    }
                }
                show(
                    this@ActivityChatLive.supportFragmentManager,
                    "UserCardInfoDialog"
                )
            }
    }

    /**
     * Stores the tapped seat, so onPermissionsGranted can still apply for it after an asynchronous
     * permission grant.
     */
    override fun onSeatClick(seatNo: Int) {
        seatIndex = seatNo
        checkPermissionAndApplySeat(seatIndex)
    }

    /**
     * 检查上麦权限
     * @param seatNo Int
     */
    fun checkPermissionAndApplySeat(seatNo: Int) {
        //检查是否允许该App使用录音设备
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            //申请上麦
            if (seatType != 0 && UserConfig.getInstance().userId?.let { hostUserId == it.toLong() } != true) {
                // When seatType is not 0 and the current user isn't the host, taking a seat needs
                // a confirmed request through applySeat. The host, or anyone when seatType is 0,
                // goes straight to upSeat.
                TipsTextDialog.newInstance(getString(R.string.seat_apply)).apply {
                    setAcceptListener {
                        liveViewModel.applySeat(roomId, seatNo)
                    }
                }.show(supportFragmentManager, "TipsTextDialog")
            } else {
                liveViewModel.upSeat(roomId, seatNo)
            }
        } else {
            // The result comes back through onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied. Neither of them checks this request code.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_required),
                10000000,
                Manifest.permission.RECORD_AUDIO
            )
        }
    }


    /**
     * Sets up the chat room message listener and the local broadcast receiver, and creates the
     * audio player.
     */
    override fun initListener() {
        super.initListener()
        // Both callbacks move to the main dispatcher in lifecycleScope before handling, so
        // handlers change views on the UI thread. Handling is cancelled once the activity's
        // lifecycle is destroyed.
        MessageChatRoomManager.addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(messages: MutableList<EMMessage>?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    messages?.forEach { handleImMessage(it) }
                }
            }

            override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
                lifecycleScope.launch(Dispatchers.Main) {
                    messages.forEach { handleCmdMessage(it) }
                }

            }
        })
        // The filter lists five actions, and onReceive acts on three of them.
        val intentRoomFilter = IntentFilter()
        intentRoomFilter.addAction(LiveConstants.ACTION_ROOM_REJOIN)
        intentRoomFilter.addAction(LiveConstants.ACTION_ROOM_CHANGE)
        intentRoomFilter.addAction(LiveConstants.ACTION_GAME_BALANCE)
        intentRoomFilter.addAction(LiveConstants.roomRefreshAction)
        intentRoomFilter.addAction(LiveConstants.enterRoomAction)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        // A rejoin reloads detail and rejoins the chat room with firstJoin false.
                        // It uses the chat room id already cached, since the reload has not
                        // finished at this point.
                        LiveConstants.ACTION_ROOM_REJOIN -> {
                            //更新数据
                            liveViewModel.getRoomDetail(roomId)
                            liveViewModel.roomDetail.value?.huanxinRoomId?.let {
                                joinChatRoom(it, false)
                            }
                        }
                        // A refresh only reloads detail. The roomDetail observer then redraws
                        // everything except the join block.
                        LiveConstants.roomRefreshAction -> {
                            //更新数据
                            liveViewModel.getRoomDetail(roomId)
                        }
                        // The dialog is shown only while the activity is still alive, and both of
                        // its buttons finish it.
                        LiveConstants.enterRoomAction -> {
                            if (!isFinishing && !isDestroyed) {
                                DialogManager.showDialog(
                                    this@ActivityChatLive,
                                    "",
                                    "1002000004",
                                    resString(R.string.exit),
                                    resString(R.string.confirm)
                                )
                                DialogManager.cancelCallback = {
                                    finish()
                                }
                                DialogManager.acceptCallback = { this@ActivityChatLive.finish() }
                            }

                        }
                    }
                }
            }.also { roomReceiver = it }, intentRoomFilter)

        // Tapping a user in the chat list opens that user's card.
        this.binding.liveChatView.onDataConfirmClickListener = {
            showRoomUserCard(it)
        }
        // audioPlayerManager is created here. release() calls release() on it, so this must run
        // before onDestroy, or the lateinit access throws.
        audioPlayerManager = AudioPlayerManager(PlaybackNoopListener())

    }

    /**
     * Sets up the window, reads intent extras, resolves roomId and requests room detail. That
     * request drives the joining done by the roomDetail observer.
     */
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The "VALUE_TYPE_REENTER_FRONT" broadcast is sent before any room setup.
        LocalBroadcastManager.getInstance(Utils.getApp())
            .sendBroadcast(Intent("VALUE_TYPE_REENTER_FRONT"))
        liveViewModel = LiveViewModel.getInstance(this)
        // Registration lets getBusMessage receive events. It is paired with the unregister in
        // release().
        EventBus.getDefault().register(this)
        window.apply {
            // Lays content out behind a transparent status bar with dark status bar icons.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            statusBarColor = Color.TRANSPARENT
        }
        // Keeps the screen on while the room is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setScreenPending(true)
        // giftAnimationView follows this activity's lifecycle until release() removes it.
        lifecycle.addObserver(binding.giftAnimationView)
        binding.seatView.setItemLiveClickListener(this)
        // The game button is visible only in GM mode.
        binding.layoutBottom.ivGame.visibility = if (LiveConstants.CONST_ISGM) {
            View.VISIBLE
        } else View.GONE
        // The "sendGift" extra opens the gift dialog right away with combo enabled.
        val sendOpen = intent.getBooleanExtra("sendGift", false)
        playGame = intent.getBooleanExtra("palyGm", false)
        if (sendOpen) {
            showGiftSend(null, true)
        }
        // extras must be non-null. The "infobundle" bundle inside it is optional.
        intent.extras!!.let {
            val bundle = it["infobundle"] as Bundle?
            if (bundle != null) {
                chatListBean = bundle.getParcelable(
                    "chatlistbean"
                )
            }
        }
        intent?.apply {
            roomId = getLongExtra("roomId", 0)
            gameId = getStringExtra("gameId")
            narrowEnter = getBooleanExtra("narrowEnter", false)
        }
        loadAnchorAvatar()
        // An id from chatListBean takes precedence over the "roomId" extra.
        if (chatListBean != null) {
            roomId = chatListBean!!.id
        }
        // Records the active room id in the view model, then requests the detail that the
        // roomDetail observer uses to join.
        liveViewModel.currentRoomId.set(roomId)
        liveViewModel.getRoomDetail(roomId)
        //通知进入房间
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(
            Intent("CONSTANTS_ROOM_ENTER").apply {
                // Broadcasts the resolved room id under "CONSTANTS_ROOM_ENTER".
                putExtra("data", roomId)
            }
        )
        // A global room notice, when set and non-empty, is added as a type -100 line before any
        // message arrives.
        if (LiveConstants.ROOM_NOTICE?.isNotEmpty() == true) {
            binding.liveChatView.addMessage(LiveChatBean().apply {
                type = -100
                content = LiveConstants.ROOM_NOTICE
            })
        }
        //在线成员列表
        binding.layoutTop.roomTopList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is created here, after initClick may already have tried to attach its click
        // listener.
        memberAdapter = MemberConterAdapter()
        binding.layoutTop.roomTopList.adapter = memberAdapter
        // The banner adapter must be installed before any gift is drawn.
        initRewardView()
    }

    /**
     * The seat menu opens an invite dialog for this room and seat.
     */
    override fun onSeatMenu(seatNo: Int) {
        InviteUserOnSeatDialog.newInstance(roomId, seatNo)
            .show(supportFragmentManager, "InviteUserOnSeatDialog")
    }

    override fun onSeatUserClick(seatNo: Int, data: SeatUserEntity) {
        // The parent container is set statically before the dialog is created. The seat's avatar
        // must be non-null, or the assertion throws.
        AnchorOperaDialog.setParentGroup(binding.container)
        AnchorOperaDialog.newInstance(
            roomId, seatNo, data.avatar!!,
            data.nickname, data.micStatus
        )
            .show(
                supportFragmentManager,
                AnchorOperaDialog::class.simpleName
            )
    }

    /**
     * Back first closes a visible game view. Otherwise it asks the view model to exit and relies
     * on closeRoom to finish the activity.
     */
    override fun onBackPressed() {
        if (binding.roomGameView.visibility == View.VISIBLE) {
            binding.roomGameView.hide()
        } else {
            liveViewModel.exitRoom(roomId)
        }
    }

    /**
     * release() runs before super.onDestroy, so the binding and view model are still usable while
     * tearing down.
     */
    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Banner playback pauses with the activity and resumes in onResume.
        binding.giftRewardLayout?.pause()
    }

    /**
     * Any denial sends the user to the app's settings screen.
     */
    override fun onPermissionsDenied(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        GeneralUtils.openAppSettings(this)
    }

    /**
     * Repeats the seat decision from checkPermissionAndApplySeat for the stored seatIndex, now
     * that RECORD_AUDIO is granted.
     */
    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        //申请上麦
        if (seatType != 0 && UserConfig.getInstance().userId?.let { hostUserId == it.toLong() } != true) {
            TipsTextDialog.newInstance(getString(R.string.seat_apply)).apply {
                setAcceptListener {
                    liveViewModel.applySeat(roomId, seatIndex)
                }
            }.show(supportFragmentManager, "TipsTextDialog")
        } else {
            liveViewModel.upSeat(roomId, seatIndex)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions turns the raw result into the Granted and Denied callbacks on this
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        binding.giftRewardLayout?.resume()
    }

    //直播间的互动及动作
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBusMessage(msgBean: EventBusMsgBean) {
        // Closes the room only for an event of type 100000000 whose id equals the current host id.
        if (msgBean.type == 100000000) {
            if (msgBean.id == hostUserId) {
                finish()
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // In narrow mode the Agora channel, MIC_STATUS and music stay as they are. A normal close
        // leaves the channel, resets MIC_STATUS and stops music. If detail never loaded, none of
        // these three steps runs.
        liveViewModel.roomDetail.value?.let {
            if (!it.isNarrow) {
                AgoraRTCHelper.leaveChannel()
                LiveConstants.MIC_STATUS = false
                AgoraRTCHelper.stopMusic()

            }
        }
        // Leaves the chat room and unregisters the receiver, so no message or broadcast reaches
        // the destroyed screen.
        MessageChatRoomManager.leaveRoom()
        roomReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        // Resetting roomJoined lets the next room screen run the join block in its roomDetail
        // observer.
        liveViewModel.roomJoined.set(false)
        huanxinRoomId = null
        binding.giftRewardLayout.release()
        // Clears the seat manager's room id that the roomDetail observer set.
        LiveDataSeatManager.setRoomId(null)
        // Undoes the EventBus registration and the lifecycle observer added in initView.
        EventBus.getDefault().unregister(this)
        lifecycle.removeObserver(binding.giftAnimationView)
        // The audio player created in initListener is released here, followed by the chat manager.
        audioPlayerManager.release()
        MessageChatManager.release()
    }
}
