/*
 * Sets the shared seat flag to true for any non-null status and to false for null.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.ui.livingroom.live.agora.LiveDataSeatManager

/** 麦位状态观察者。 */
internal object SeatFlagObserver : (Int?) -> Unit {
    override fun invoke(status: Int?) {
        LiveDataSeatManager.setSeatFlag(status != null)
    }
}
