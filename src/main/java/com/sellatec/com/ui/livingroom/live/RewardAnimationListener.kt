package com.sellatec.com.ui.livingroom.live

import android.view.animation.Animation
import android.widget.LinearLayout
import com.sellatec.com.ui.livingroom.live.view.GiftNumAnims

class RewardAnimationListener(val layout: LinearLayout?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        layout?.clearAnimation()
        // The finished animation is cleared before the layout goes to GiftNumAnims.recycle; a null
        // layout is passed too.
        GiftNumAnims.instance.recycle(layout)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
