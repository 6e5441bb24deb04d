/*
 * Plays a short "pop" on a view, such as a gift count. It scales the view up by half around its
 * centre and back again, and each new call cancels the pop started before it.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

object GiftNumAnims {
    /**
     * Holds the most recently created animation. Because this is a singleton, a new call cancels
     * that animation even when it runs on a different view.
     */
    private var currentAnimation: ScaleAnimation? = null

    fun playPopAnimation(view: View?) {
        // 取消当前正在进行的动画
        currentAnimation?.cancel()

        // 创建一个新的ScaleAnimation，仅缩放
        currentAnimation = ScaleAnimation(
            1f, // 从1倍缩放开始
            1.5f, // 放大到1.5倍
            1f, // 从1倍缩放开始
            1.5f, // 放大到1.5倍
            Animation.RELATIVE_TO_SELF,       // 缩放相对于自身的中心
            0.5f,                             // 缩放中心X（0.5表示相对于view的中心）
            Animation.RELATIVE_TO_SELF,       // 缩放相对于自身的中心
            0.5f                              // 缩放中心Y（0.5表示相对于view的中心）
        )
        // It grows for 100 ms, then REVERSE with repeatCount 1 shrinks it back for another 100 ms.
        // The pop therefore lasts 200 ms and ends at scale 1.
        currentAnimation!!.setDuration(100) // 每次动画持续0.1秒
        // 动画结束后保持最终状态
        currentAnimation!!.setFillAfter(true)
        currentAnimation!!.repeatMode = Animation.REVERSE // 反向重复
        currentAnimation!!.repeatCount = 1 // 重复1次

        // 创建一个新的AnimationSet
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(currentAnimation)

        // 开始动画
        view?.startAnimation(animationSet)
    }
}
