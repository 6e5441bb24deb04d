package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import com.sellatec.com.R

/**
 * App-wide banner line for big gifts and wins: one banner at a time, entering from the top and
 * leaving the same way after its gift's theGiftStay ms; later gifts wait their turn, and one the
 * adapter finds the same as the banner on screen updates it instead.
 */
class RewardsScreenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Builds and animates the banners. */
    interface GiftsAdapter<T> {
        fun onInitView(rootView: View?, item: T?): View
        fun updateView(oldItemView: View?, oldItem: T?, newItem: T?): View
        fun onItemInserted(item: T?)
        fun onItemRemoved(item: T?)
        fun copyItem(item: T?): T?
        fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean
        fun getTopOutAnimation(): AnimationSet
        fun startTopInAnimation(child: View?)
    }

    private var adapter: GiftsAdapter<Any?>? = null
    /** Counts release() calls, so removals started before one are dropped. */
    private var releases = 0
    private val waiting = ArrayDeque<Any?>()
    private var bannerView: View? = null
    private var bannerItem: Any? = null
    private val remover = Runnable { removeBanner() }

    @Suppress("UNCHECKED_CAST")
    fun <T> setGiftAdapter(giftsAdapter: GiftsAdapter<T>) {
        adapter = giftsAdapter as GiftsAdapter<Any?>
    }

    fun addGift(gift: Any?) {
        val giftsAdapter = adapter ?: return
        val item = giftsAdapter.copyItem(gift) ?: return
        val shown = bannerView
        if (shown != null && giftsAdapter.areItemsTheSame(bannerItem, item)) {
            bannerView = giftsAdapter.updateView(shown, bannerItem, item)
            bannerItem = item
            removeCallbacks(remover)
            postDelayed(remover, stayOf(item))
            return
        }
        waiting.addLast(item)
        showNext()
    }

    /** Drops the banner and every waiting gift. */
    fun release() {
        releases++
        removeCallbacks(remover)
        bannerView?.clearAnimation()
        bannerView = null
        bannerItem = null
        waiting.clear()
        removeAllViews()
    }

    private fun showNext() {
        val giftsAdapter = adapter ?: return
        if (bannerView != null || waiting.isEmpty()) return
        val item = waiting.removeFirst()
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_rewards_screen_layout, this, false)
        val view = giftsAdapter.onInitView(itemView, item)
        bannerView = view
        bannerItem = item
        addView(view)
        giftsAdapter.onItemInserted(item)
        giftsAdapter.startTopInAnimation(view)
        postDelayed(remover, stayOf(item))
    }

    private fun removeBanner() {
        val giftsAdapter = adapter ?: return
        val view = bannerView ?: return
        val item = bannerItem
        bannerView = null
        bannerItem = null
        val out = giftsAdapter.getTopOutAnimation()
        view.startAnimation(out)
        // Timed rather than told by the animation, which never ends while the view isn't drawn.
        val releases = this.releases
        postDelayed({
            if (releases != this.releases) return@postDelayed
            view.clearAnimation()
            removeView(view)
            giftsAdapter.onItemRemoved(item)
            showNext()
        }, out.computeDurationHint())
    }

    private fun stayOf(item: Any?): Long {
        val stay = (item as? RewardsLayout.GiftStay)?.theGiftStay ?: 0L
        return if (stay > 0) stay else DEFAULT_STAY
    }

    private companion object {
        const val DEFAULT_STAY = 4000L
    }
}
