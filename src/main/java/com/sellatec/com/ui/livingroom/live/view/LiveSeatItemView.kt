/*
 * Draws one seat in a live room: an empty numbered seat or a bound user with avatar, frame
 * animation and mic state. Init sizes the head layer from the screen width, and a tap is routed to
 * OnLiveChatSeatClickListener based on the seat index, whether the seat is occupied, and whether
 * the current user is the room owner. setSeatIndex and setOnLiveitemClickListener must be called
 * before the first tap, because the handler reads seatIndex with !! and a lateinit listener.
 * showEmptySeat clears seatUser and bindSeat sets it, which decides the tap branch.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.gooey.common.ext.dp2px
import com.gooey.common.ext.gone
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.LayoutRoomSeatItemBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.listener.OnLiveChatSeatClickListener

class LiveSeatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutRoomSeatItemBinding =
        LayoutRoomSeatItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 设置宽高
        val layoutParams = binding.headViewLayer.layoutParams
        val newLayoutParams = layoutParams as ViewGroup.LayoutParams
        // 屏幕宽度（像素）减去 50dp
        val screenWidth = context.resources.displayMetrics.widthPixels-dp2px(50)
        // 设置新的宽度和高度
        newLayoutParams.height  = screenWidth / 4
        newLayoutParams.width = screenWidth / 4
        binding.headViewLayer.layoutParams = newLayoutParams
        // 获取 headViewLayer 中的 m_iv_avatar 并设置宽高
        val avatarImageView = binding.headViewLayer.findViewById<View>(R.id.m_iv_avatar)
        val avatarLayoutParams = avatarImageView.layoutParams
        val newAvatarLayoutParams = avatarLayoutParams as ViewGroup.LayoutParams
        // The avatar is inset by 14dp from the layer. With dp2px(14) at 42px, that gives 232 - 42
        // = 190px.
        newAvatarLayoutParams.height = screenWidth / 4 - dp2px(14)
        newAvatarLayoutParams.width = screenWidth / 4 - dp2px(14)
        avatarImageView.layoutParams = newAvatarLayoutParams
        // 获取 headViewLayer 中的 m_svga_image 并设置宽高
        val svgaImageView = binding.headViewLayer.findViewById<View>(R.id.m_svga_image)
        val svgaLayoutParams = svgaImageView.layoutParams
        val newSvgaLayoutParams = svgaLayoutParams as ViewGroup.LayoutParams
        // The animation view matches the full layer size, so it can frame the smaller avatar.
        newSvgaLayoutParams.height = screenWidth / 4
        newSvgaLayoutParams.width = screenWidth / 4
        svgaImageView.layoutParams = newSvgaLayoutParams
        binding.root.onClick {
            // Null when UserConfig has no user id, and that counts as not the owner below.
            val isSelfOwner = UserConfig.getInstance().getUserId()?.let { ownerUserId == it.toLong() }
            // Owner taps: on an empty seat, seat 0 calls onSeatClick and other seats open
            // onSeatMenu; on an occupied seat, seat 0 shows the user card and other seats call
            // onSeatUserClick. Other users: an empty seat 0 shows a toast, other empty seats call
            // onSeatClick, and any occupied seat shows the user card.
            if (isSelfOwner == true) {
                if (seatUser == null) {
                    if (seatIndex == 0) {// 第一个座位
                        mItemLiveClickListener.onSeatClick(seatIndex!!)
                    } else {
                        mItemLiveClickListener.onSeatMenu(seatIndex!!)
                    }
                } else {
                    if (seatIndex == 0) {// 第一个座位
                        mItemLiveClickListener.showRoomUserCard(seatUser!!.userId,true)
                    } else {
                        mItemLiveClickListener.onSeatUserClick(seatIndex!!,seatUser!!)
                    }
                }
            } else {
                if (seatUser == null) {
                    if (seatIndex == 0) {
                        ToastUtils.showTaost(context, context.getString(R.string.no_messages))
                    } else {
                        mItemLiveClickListener.onSeatClick(seatIndex!!)
                    }
                } else {
                    mItemLiveClickListener.showRoomUserCard(seatUser!!.userId,true)
                }
            }
        }
    }
    /**
     * These initializers run after init, but the click lambda reads them only when tapped, so it
     * sees the values set by the setters.
     */
    private var seatIndex: Int? = null
    private lateinit var mItemLiveClickListener: OnLiveChatSeatClickListener
    private var seatUser: SeatUserEntity? = null
    /**
     * Stays 0 until setOwnerUserId or bindSeat runs, so until then the owner check matches no real
     * user id.
     */
    private var ownerUserId = 0L

    fun setSeatIndex(index: Int) {
        seatIndex = index
    }

    fun setOnLiveitemClickListener(onLiveitemClickListener: OnLiveChatSeatClickListener) {
        mItemLiveClickListener = onLiveitemClickListener
    }

    fun setOwnerUserId(ownerUserId: Long) {
        this.ownerUserId = ownerUserId
    }

    //空座位状态
    fun showEmptySeat(index: Int) {
        seatUser = null
        // The label is one-based, so index 0 shows "1".
        binding.nameText.text = "${index + 1}"
        binding.headViewLayer.setHeadImageResource(R.drawable.ic_live_seat_nor)
        binding.ivMicClose.gone()
        binding.headViewLayer.scheduleRippleReset()
        binding.headViewLayer.hideMicWave()
    }
    // 绑定已有用户的座位
    fun bindSeat(seatInfo: SeatUserEntity, roomOwnerId: Long) {
        // Binding refreshes the owner id, so the tap routing uses the room owner given here.
        setOwnerUserId(roomOwnerId)
        seatUser = seatInfo
        binding.nameText.text = seatInfo.nickname
        // The closed-mic icon shows only when micStatus is false.
        binding.ivMicClose.isVisible = !seatInfo.micStatus
        if (!seatInfo.avatar.isNullOrEmpty()) {
            binding.headViewLayer.setHeadImageUrl(seatInfo.avatar!!)
        } else {
            binding.headViewLayer.setHeadImageResource(R.drawable.ic_live_seat_nor)
        }
        // 头像框作为 HeadViewLayer 的一部分来绑定
        seatInfo.avatarFrame?.let { head ->
            val animation = head.animation
            // The frame animation is set only when the animation string is non-empty.
            if (!animation.isNullOrEmpty()) {
                binding.headViewLayer.setHeadImageSVGAUrl(animation)
            }
        }
        if (seatInfo.micStatus) {// 打开麦位
            binding.headViewLayer.showMicWave()
        } else {// 禁麦
            binding.headViewLayer.hideMicWave()
        }
    }
    // =========== 动态功能操作 ===============
    /**
     * 设置表情
     */
    fun setEmojiImageUrl(emojiUrl: String) {
        binding.headViewLayer.setEmojiImageUrl(emojiUrl)
    }

    /**
     * 开关麦
     */
    fun setMicStatus(status: Boolean) {
        // true means the mic is open: the closed icon is hidden and the wave shown, the same as
        // bindSeat.
        binding.ivMicClose.isGone = status
        if (status) {
            binding.headViewLayer.showMicWave()
        } else {
            binding.headViewLayer.hideMicWave()
        }
    }
}
