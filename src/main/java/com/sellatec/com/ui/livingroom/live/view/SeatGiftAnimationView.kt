/*
 * An image view that plays an avatar animation in three chained stages: the avatar rises from the
 * parent's bottom center to its middle while scaling from 0 to 1, then grows to twice its size,
 * then either flies to a target seat while shrinking to nothing or fades out in place when there
 * is no target. loadAvatar sets the image from a Uri, a resource id, a String handed to
 * GlideUtils, or a default avatar, stores the target and posts the entrance stage. Each stage
 * starts the next from an end listener, so they always run in this order. targetView and
 * animationEndListener are read only at the last stage, after the view is hidden.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class SeatGiftAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Set by the Uri, resource and default branches; the String branch leaves it unchanged because
     * Glide loads into the view itself.
     */
    private var bitmap: Bitmap? = null
    private var targetView: View? = null // 目标座位项
    /**
     * Runs once per run from whichever last stage ends, the fly or the fade.
     */
    private var animationEndListener: (() -> Unit)? = null

    init {
        visibility = GONE // 初始隐藏
    }

    fun setAnimationEndListener(listener: () -> Unit) {
        this.animationEndListener = listener
    }

    // 设置头像并开始动画
    fun loadAvatar(avatarParam: Any?, targetSeatItem: LiveSeatItemView?) {
        // Every branch except String decodes on the calling thread; a null stream from the
        // resolver gives a null bitmap, which clears the image.
        when (avatarParam) {
            is Uri -> {
                bitmap = context.contentResolver.openInputStream(avatarParam)?.use { BitmapFactory.decodeStream(it) }
                setImageBitmap(bitmap)
            }
            is Int -> {
                bitmap = BitmapFactory.decodeResource(resources, avatarParam)
                setImageBitmap(bitmap)
            }
            is String -> {
                // The String branch repeats the hide, store and schedule steps and returns early,
                // because its image arrives asynchronously.
                GlideUtils.loadCircleImage(avatarParam, this)
                visibility = INVISIBLE
                // 存储目标座位并开始入场动画
                this.targetView = targetSeatItem
                scheduleEntranceAnimation()
                return
            }
            else -> {
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_nor_avatar)
                setImageBitmap(bitmap)
            }
        }
        // INVISIBLE, not GONE, keeps the view in layout, so its width and height are nonzero when
        // the posted animation reads them.
        visibility = INVISIBLE // 动画开始前保持隐藏
        // 存储目标座位并开始入场动画
        this.targetView = targetSeatItem
        // 使用post确保视图已经布局完成
        scheduleEntranceAnimation()
    }

    // 安排入场动画
    private fun scheduleEntranceAnimation() {
        // 使用post确保视图已经布局完成
        post {
            // The posted block runs after the pending layout pass, so the parent's size and this
            // view's size are known.
            runEntranceAnimation()
        }
    }

    // 运行入场动画
    private fun runEntranceAnimation() {
        // 从底部中心位置开始
        val startY = (parent as View).height.toFloat()
        // The parent is cast to View, and positions are translations from the laid-out spot; for
        // example, a 1080x1920 parent and a 200x200 view give translationX 440, start translationY
        // 1920 and end translationY (1920-200)/2 = 860.
        val parentWidth = (parent as View).width.toFloat()

        translationX = (parentWidth - width) / 2
        translationY = startY

        // 底部中心到父视图中心的动画
        val translationYAnim = ObjectAnimator.ofFloat(
            this,
            "translationY",
            startY,
            (startY - height) / 2 // 父视图中心位置
        )

        // 缩放动画，从0逐渐放大到1
        val scaleXAnimIn = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
        // Scaling uses the default center pivot, so the avatar grows in place while it rises.
        val scaleYAnimIn = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)

        // 中心位置到2倍图的动画
        val scaleXAnimOut = ObjectAnimator.ofFloat(this, "scaleX", 1f, 2f)
        val scaleYAnimOut = ObjectAnimator.ofFloat(this, "scaleY", 1f, 2f)

        // 第一段动画：从底部移动到中心并放大
        val enterAnimSet = AnimatorSet()
        enterAnimSet.playTogether(translationYAnim, scaleXAnimIn, scaleYAnimIn)
        // Each stage lasts 500 ms, so a run with a target takes about 1.5 s.
        enterAnimSet.duration = 500 // 500ms入场动画

        // 第二段动画：在中心位置放大
        val scaleAnimSet = AnimatorSet().apply {
            playTogether(scaleXAnimOut, scaleYAnimOut)
            duration = 500 // 500ms放大动画
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Stage three starts only after the 2x growth ends.
                    flyToTarget()
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 开始动画
        visibility = VISIBLE
        enterAnimSet.start()

        // 入场动画结束后开始放大动画
        enterAnimSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                scaleAnimSet.start()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun flyToTarget() {
        // 如果没有目标座位，直接淡出消失
        val target = targetView ?: run {
            fadeOut()
            return
        }

        // 计算目标位置 (目标座位中心)
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        // Puts this view's center on the seat's center in screen coordinates; for example, a
        // 120x120 seat at (100,300) and this 200x200 view give (60,260).
        val targetX = location[0] + (target.width / 2) - (width / 2)
        val targetY = location[1] + (target.height / 2) - (height / 2)

        // 位移动画
        val translateXAnim = ObjectAnimator.ofFloat(this, "translationX", x, targetX.toFloat())
        val translateYAnim = ObjectAnimator.ofFloat(this, "translationY", y, targetY.toFloat())

        // 缩小动画
        val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 2f, 0f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 2f, 0f)

        // 飞行动画集合
        val flyAnimSet = AnimatorSet()
        flyAnimSet.playTogether(translateXAnim, translateYAnim, scaleXAnim, scaleYAnim)
        flyAnimSet.duration = 500 // 500ms飞行动画

        flyAnimSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The view is hidden before the callback, so the caller sees a finished view.
                visibility = GONE

                animationEndListener?.invoke()
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })

        flyAnimSet.start()
    }

    /**
     * Resets the view's translation, scale and alpha to their identity values; only the fade-out
     * path calls it.
     */
    private fun resetTransform() {
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
    }

    // 淡出动画
    private fun fadeOut() {
        // Uses the same 2x-to-0 shrink as the flight, plus an alpha fade, without moving the view.
        val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 2f, 0f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 2f, 0f)
        val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)

        val exitAnimSet = AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim, alphaAnim)
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    resetTransform()
                    visibility = GONE

                    animationEndListener?.invoke()
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        exitAnimSet.start()
    }

}
