/*
 * Shows a live room's chat messages in a RecyclerView, plus a separate strip of entry bubbles that
 * play one at a time. addMessage decides where each message goes: type -2 goes to the bubble
 * queue, type 7 may add its gift count to the last message, and anything else is appended to the
 * list. After adding, it either scrolls to the bottom or shows the new-message tip, depending on
 * autoScroll. The scroll listener sets autoScroll when scrolling stops, and tapping the tip turns
 * it back on. Bubbles go through pendingBubbles, guarded by isAnimating, so only one entry
 * animation runs at a time.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.gooey.common.ext.dp2px
import com.gooey.common.ext.getResColor
import com.gooey.common.ext.getResString
import com.gooey.common.ext.gone
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.LayoutChatLiveBinding
import com.sellatec.com.tools.utils.DrawableUtils
import com.sellatec.com.ui.livingroom.live.adapter.LiveRoomAdapter
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean

/**
 * Callback that receives a single value; in this view it carries a user id.
 */
typealias OnLiveChatUserListener<T> = (T) -> Unit

class LiveChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Used only by the scroll listener's debug logs.
     */
    private val logTag = "IMMsgManager"


    private lateinit var binding: LayoutChatLiveBinding
    /**
     * Passed to LiveRoomAdapter in init; every change made here is followed by a matching notify
     * call on the adapter.
     */
    private val messages = arrayListOf<LiveChatBean>()
    private lateinit var adapter: LiveRoomAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Called with the user id from a tap on a bubble nickname or from the adapter's onUserClick.
     */
    var onDataConfirmClickListener: OnLiveChatUserListener<Long>? = null
    /**
     * True while the list should follow new messages; the scroll listener sets it when scrolling
     * stops, and the tip click sets it back to true.
     */
    private var autoScroll = true

    // 入场动画队列和状态控制
    private val pendingBubbles = ArrayDeque<LiveChatBean>()

    /**
     * 是否正在执行入场动画
     */
    private var isAnimating = false

    /**
     * 显示下一个入场气泡
     */
    private fun showNextBubble() {

        // An empty queue ends the chain; isAnimating was already cleared by the caller's end
        // action, so the next enqueueBubble starts it again.
        val bean = pendingBubbles.removeFirstOrNull() ?: return
        // 程序化添加到 messageContainer
        val bubbleView = TextView(binding.root.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, // 宽填充父布局
                FrameLayout.LayoutParams.WRAP_CONTENT  // 高按内容
            )
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Starts 1000px below and fully transparent, then the animation below brings it to 0
            // and alpha 1 over 300ms.
            translationY = 1000f
            alpha = 0.0f
            setTextColor(Color.WHITE)
            val spanUtils = SpanUtils.with(this)
            // 图片对齐方式 2：居中
            spanUtils.appendImage(DrawableUtils.getUserBitmap(Utils.getApp(), bean.userLevel), 2)
                .appendSpace(dp2px(8))
                .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(), bean.anchorLevel), 2)
                .appendSpace(dp2px(8))
                .append(bean.nickname.orEmpty()).setClickSpan(ColorUtils.getColor(R.color.color_white30), false, View.OnClickListener {
                    onDataConfirmClickListener?.invoke(bean.userId)
                })
                .append("  ").append(getResString(R.string.come_in)).setForegroundColor(getResColor(R.color.color_6DDDFF)).create()

        }
        // At rest the container holds only the latest bubble; a second child exists only while the
        // older one is being pushed out.
        binding.messageContainer.addView(bubbleView)
        // Set before the animations start, so bubbles enqueued during the next 300ms are only
        // queued and do not start an overlapping run.
        isAnimating = true
        // 入场
        bubbleView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .start()
        // 新气泡进入动画进行时，同时向上推动原有气泡
        if (binding.messageContainer.childCount > 1) {
            // Index 0 is the older bubble, since the new one was just added at the end.
            val oldTop = binding.messageContainer.getChildAt(0)
            // Moves up by its own height, e.g. a 60px bubble slides to -60 while fading out.
            val targetPosition = -oldTop.height.toFloat()
            oldTop.animate()
                .translationYBy(targetPosition)
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Removed only after its exit animation, which keeps the container at one
                    // resting child; then the next queued bubble is shown.
                    binding.messageContainer.removeViewAt(0)
                    isAnimating = false
                    showNextBubble() // 继续下一个
                }.start()
        } else {
            bubbleView.animate().setListener(null)
            // With no older bubble to wait for, it waits the same 300ms as the entry animation
            // before moving on.
            bubbleView.postDelayed({
                isAnimating = false
                showNextBubble() // 继续下一个
            }, 300)
        }

    }

    /**
     * 添加聊天消息
     */
    fun addMessage(message: LiveChatBean) {
        // Gift messages merge with the last list item when sender, target and gift name match and
        // neither side has winGiftType 9529. Example: the last item is A→B Rose x1 and a new A→B
        // Rose x3 arrives, so the item shows x4.
        if (message.type == 7) {
            val existMessage = messages.lastOrNull()
            if (existMessage != null && existMessage.userId == message.userId && existMessage.targetUserId == message.targetUserId
                && existMessage.giftName == message.giftName && message.winGiftType != 9529 && existMessage.winGiftType != 9529
            ) {// 更新
                // Mutates the existing bean in place, so only that row is rebound.
                existMessage.giftCount += message.giftCount
                adapter.notifyItemChanged(messages.size - 1)
            } else {// 添加
                messages.add(message)
                adapter.notifyItemInserted(messages.size - 1)
            }
        } else if (message.type == -2) {// 入场动画，直接进行队列
            // Returns early: entry messages never enter the list and never affect scrolling or the
            // tip.
            enqueueBubble(message)
            return
        } else {
            messages.add(message)
            adapter.notifyItemInserted(messages.size - 1)
        }
        // 自动滚动到底部
        if (autoScroll) {
            // The user is at the bottom, so any visible tip is stale.
            if (binding.tvNewMsg.isVisible) {
                binding.tvNewMsg.isGone = true
            }
            if (messages.isNotEmpty()) {
                // Scrolls to the last index, e.g. position 9 when there are 10 messages.
                binding.chatRecycler.layoutManager?.smoothScrollToPosition(
                    binding.chatRecycler,
                    null,
                    messages.size - 1
                )
            }
        } else {
            // The user has scrolled up, so the list stays put and the tip signals unseen messages.
            if (!binding.tvNewMsg.isVisible) {
                binding.tvNewMsg.isVisible = true
            }
        }
    }

    /**
     * 加入入场队列
     */
    fun enqueueBubble(bubble: LiveChatBean) {
        // Starts playback only when idle; otherwise the running chain picks this bubble up from
        // the queue.
        pendingBubbles.add(bubble)
        if (!isAnimating) {
            showNextBubble()
        }
    }

    init {
        // Inflates with this view as the parent, so the layout is attached here.
        binding = LayoutChatLiveBinding.inflate(LayoutInflater.from(context), this)
        // 禁用 RecyclerView 默认动画
        binding.chatRecycler.itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.isItemPrefetchEnabled = true
        // Keeps a short list pinned to the bottom of the view, so new lines appear near the input
        // area.
        layoutManager.stackFromEnd = true
        binding.chatRecycler.layoutManager = layoutManager
        // The adapter gets the same list that addMessage later changes.
        adapter = LiveRoomAdapter(messages)
        binding.chatRecycler.adapter = adapter

        binding.chatRecycler.run {
            // 添加间距装饰器
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Gives every item a 4dp bottom gap; it returns with no offset when the
                // RecyclerView has no layout manager.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 设置条目底部间距
                    val count = binding.chatRecycler.layoutManager?.getPosition(view) ?: return
                    outRect.run {
                        left = 0
                        top = 0
                        right = 0
                        bottom = dp2px(4)
                    }
                }
            })
            // 滑动监听
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Only the IDLE state is handled. For example, with 20 items and the last visible
                // position at 17, autoScroll becomes false; if the last visible position is 19, it
                // becomes true and the tip is hidden.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val lastVisibleItemPosition = this@LiveChatView.layoutManager.findLastVisibleItemPosition() //获取最后可见条目位置
                    val itemCount = this@LiveChatView.adapter.itemCount
                    val lastItemPortion = itemCount - 1//获取最后条目位置
                    val tivh =
                        binding.chatRecycler.isInTouchMode // 判断 RecyclerView 是否处于触摸模式，手动滚动
                    when (newState) {
                        //空闲状态
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (lastVisibleItemPosition != lastItemPortion) {

                                autoScroll = false
                                Log.d(
                                    logTag,
                                    "条目不可见onScrollStateChanged: lastVisibleItemPosition = $lastVisibleItemPosition, lastItemPosition = $lastItemPortion"
                                )
                            } else {
                                autoScroll = true
                                Log.d(
                                    logTag,
                                    "条目可见onScrollStateChanged: lastVisibleItemPosition = $lastVisibleItemPosition, lastItemPosition = $lastItemPortion"
                                )
                                if (binding.tvNewMsg.isVisible) {
                                    binding.tvNewMsg.isGone = true
                                }
                            }
                        }
                    }
                }
            })
        }
        // Hides the tip, turns auto-scroll back on and scrolls to the newest message.
        binding.tvNewMsg.onClick {
            it.gone()
            autoScroll = true
            layoutManager.smoothScrollToPosition(
                binding.chatRecycler,
                null,
                messages.size - 1
            )
        }
        // Adapter user taps go to the same callback as bubble nickname taps.
        adapter.onUserClick = {
            onDataConfirmClickListener?.invoke(it)
        }
    }
}
