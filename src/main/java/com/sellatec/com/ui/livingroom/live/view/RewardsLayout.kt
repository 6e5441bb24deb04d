package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import com.sellatec.com.R

/**
 * Column of gift banners in a room. A gift that matches a banner on screen (checkUnique) adds to
 * that banner's combo and restarts its stay; any other gift gets a banner of its own while there is
 * room, and waits its turn otherwise. A banner leaves after its gift's theGiftStay ms.
 */
class RewardsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Builds, animates and merges the banners of one gift type. */
    abstract class GiftsAdapter<T> {
        abstract fun outAnim(): AnimationSet
        abstract fun addAnim(convertView: View?)
        abstract fun cloneModel(model: T?): T?
        abstract fun checkUnique(oldModel: T?, newModel: T?): Boolean
        abstract fun onInitView(convertView: View?, model: T?): View
        abstract fun onComboEnd(model: T?)
        abstract fun onUpdate(convertView: View?, oldModel: T?, newModel: T?): View
        abstract fun onGiftRemoved(model: T?)
    }

    /** A gift that says how long, in ms, its banner stays (a var, so Kotlin callers can set it on Java beans). */
    interface GiftStay {
        var theGiftStay: Long
    }

    private inner class Banner(var view: View, var model: Any?) {
        val remover = Runnable { removeBanner(this) }
    }

    private var adapter: GiftsAdapter<Any?>? = null
    /** Counts release() calls, so removals started before one are dropped. */
    private var releases = 0
    private val banners = mutableListOf<Banner>()
    private val waiting = ArrayDeque<Any?>()
    private var paused = false

    init {
        orientation = VERTICAL
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setGiftAdapter(giftsAdapter: GiftsAdapter<T>) {
        adapter = giftsAdapter as GiftsAdapter<Any?>
    }

    fun addGift(gift: Any?) {
        val giftsAdapter = adapter ?: return
        val model = giftsAdapter.cloneModel(gift) ?: return
        val combo = banners.firstOrNull { giftsAdapter.checkUnique(it.model, model) }
        if (combo != null) {
            combo.view = giftsAdapter.onUpdate(combo.view, combo.model, model)
            combo.model = model
            scheduleRemoval(combo)
            return
        }
        waiting.addLast(model)
        showWaiting()
    }

    /** Stops the stay timers; nothing leaves or enters until resume(). */
    fun pause() {
        paused = true
        banners.forEach { removeCallbacks(it.remover) }
    }

    fun resume() {
        paused = false
        banners.forEach { scheduleRemoval(it) }
        showWaiting()
    }

    /** Drops every banner and waiting gift. */
    fun release() {
        releases++
        banners.forEach {
            removeCallbacks(it.remover)
            it.view.clearAnimation()
        }
        banners.clear()
        waiting.clear()
        removeAllViews()
    }

    private fun showWaiting() {
        val giftsAdapter = adapter ?: return
        while (!paused && banners.size < MAX_BANNERS && waiting.isNotEmpty()) {
            val model = waiting.removeFirst()
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_rewards_layout, this, false)
            val banner = Banner(giftsAdapter.onInitView(itemView, model), model)
            banners.add(banner)
            addView(banner.view)
            giftsAdapter.addAnim(banner.view)
            scheduleRemoval(banner)
        }
    }

    private fun scheduleRemoval(banner: Banner) {
        removeCallbacks(banner.remover)
        if (!paused) {
            postDelayed(banner.remover, stayOf(banner.model))
        }
    }

    private fun removeBanner(banner: Banner) {
        val giftsAdapter = adapter ?: return
        if (!banners.remove(banner)) return
        val out = giftsAdapter.outAnim()
        banner.view.startAnimation(out)
        // Timed rather than told by the animation, which never ends while the view isn't drawn.
        val releases = this.releases
        postDelayed({
            if (releases != this.releases) return@postDelayed
            banner.view.clearAnimation()
            removeView(banner.view)
            giftsAdapter.onComboEnd(banner.model)
            giftsAdapter.onGiftRemoved(banner.model)
            showWaiting()
        }, out.computeDurationHint())
    }

    private fun stayOf(model: Any?): Long {
        val stay = (model as? GiftStay)?.theGiftStay ?: 0L
        return if (stay > 0) stay else DEFAULT_STAY
    }

    private companion object {
        const val MAX_BANNERS = 2
        const val DEFAULT_STAY = 3000L
    }
}
