/*
 * Tags a room-detail result with roomId, posts it to the model, then marks selfMuteFlag true.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean

private class ChatDetailApiCallback(val roomId: Long, val model: LiveViewModel) :
    Function1<DetailRoomPayBean?, Unit> by {
            /**
             * A null result skips the roomId assignment but is still posted as null.
             */
            it?.roomId = roomId
            model.detailRoomPayBeanData.postValue(it)
            /**
             * Assigning value is synchronous and must happen on the main thread, while the posted
             * bean arrives later.
             */
            model.selfMuteFlag.value = true
        } {
}
