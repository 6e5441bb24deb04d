/*
 * A function object that inflates the room live view binding from a layout inflater, for use
 * wherever a (LayoutInflater) -> binding function is expected.
 */
package com.sellatec.com.ui.livingroom.live

import android.view.LayoutInflater
import com.sellatec.com.databinding.ActivityRoomLiveBinding

/** ActivityRoomLiveBinding 的 inflate 函数引用。 */
internal object RoomLiveBindingInflater : (LayoutInflater) -> ActivityRoomLiveBinding {
    override fun invoke(inflater: LayoutInflater): ActivityRoomLiveBinding =
        ActivityRoomLiveBinding.inflate(inflater)
}
