package com.sellatec.com.ui.livingroom.live.agora

/**
 * Receives the join event that AgoraEventHandler forwards to each listener in its list.
 */
interface AgRtcEventHandler {
    /**
     * 本地用户成功加入频道时的回调。
     * channel 频道名
     * uid 用户 ID
     * elapsed 从加入频道开始到发生此事件过去的时间（毫秒）
     */
    fun onChannelJoined(channel: String?, uid: Int, elapsed: Int)

}
