/*
 * Receives Agora RTC engine callbacks, logs them, and passes two kinds of event on to the rest of
 * the app. A successful channel join is sent to every registered AgRtcEventHandler. Engine error
 * codes are posted to a LiveData that all instances share. The other overridden callbacks only log
 * or call the base class.
 */
package com.sellatec.com.ui.livingroom.live.agora

import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

class AgoraEventHandler : IRtcEngineEventHandler() {

    private val tag = AgoraEventHandler::class.java.simpleName

    // 回调接口集合
    private val listeners = CopyOnWriteArrayList<AgRtcEventHandler>()

    fun addHandler(handler: AgRtcEventHandler) {
        listeners.add(handler)
    }

    fun removeHandler(handler: AgRtcEventHandler) {
        listeners.remove(handler)
    }

    override fun onAudioSubscribeStateChanged(channel: String?, uid: Int, oldState: Int, newState: Int, elapseSinceLastState: Int) {
        super.onAudioSubscribeStateChanged(channel, uid, oldState, newState, elapseSinceLastState)

        Log.e(tag, "=============== 声网用户音频订阅状态发生改变:" + uid + " ===============" + oldState + "===============" + newState)

    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        Log.e(
            tag,
            "onConnectionStateChanged 声网网络状态变化:" + state + " ===============" + reason
        )
    }

    override fun onError(err: Int) {
        super.onError(err)
        // postValue can be called from any thread, unlike setValue. Rapid successive errors may be
        // merged, so observers may see only the latest code.
        errorCode.postValue(err)
        Log.e(tag, "=============== 声网错误onError:" + err + " ===============")

    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Log.d(tag, "加入声网频道成功" + "频道=" + channel + ",uid=" + uid + " ")

        // The lock is on the class object, so join notifications from every instance run one at a
        // time. The catch sits outside the loop: if one listener throws, the listeners after it
        // are skipped, but the exception never reaches the engine.
        synchronized(AgoraEventHandler::class.java) {
            try {
                val it: Iterator<AgRtcEventHandler> = listeners.iterator()
                while (it.hasNext()) {
                    val listener: AgRtcEventHandler = it.next()
                    listener.onChannelJoined(
                        channel,
                        uid,
                        elapsed
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)

    }

    companion object {

        /**
         * Living in the companion, this LiveData is shared by all instances. Only this class can
         * replace it, but any code can observe it.
         */
        var errorCode = MutableLiveData<Int>()
            private set
    }
}
