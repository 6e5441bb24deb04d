package com.sellatec.com.ui.livingroom.live

import android.view.animation.Animation
import android.widget.LinearLayout
import com.sellatec.com.ui.livingroom.live.view.GiftNumAnims

class RewardAnimationListener(val layout: LinearLayout?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        layout?.clearAnimation()
        // The finished animation is cleared before GiftNumAnims pops the layout; a null layout is
        // passed too.
        GiftNumAnims.playPopAnimation(layout)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
