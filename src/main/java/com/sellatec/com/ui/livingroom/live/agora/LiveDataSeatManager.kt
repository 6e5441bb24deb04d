/*
 * Holds process-wide live-room state: the seated user's id, whether the user is on a seat, and the
 * current room id. Each setter overwrites its value on every call, null included.
 */
package com.sellatec.com.ui.livingroom.live.agora

/**
 * 存放用户状态信息
 */
object LiveDataSeatManager {

    /**
     *  上麦用户id
     */
    private  var seatUserId: Long? =null

    fun setSeatUserId(userId:Long?){
        this.seatUserId =userId
    }
    /**
     * 用户上麦状态
     */

    private var seatFlag = false

    fun setSeatFlag(flag: Boolean) {
        this.seatFlag = flag
    }

    /**
     *  所在房间id, passing null clears it
     */
    private var roomId: Long? = null

    fun setRoomId(roomId: Long?) {
        this.roomId = roomId
    }
}
