package com.sellatec.com.ui.livingroom.live.agora

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.bean.AudioInfo
import com.sellatec.com.ui.livingroom.live.utils.Utils
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine

/**
 * 创建 RtcEngine 对象，通过 RtcEngine 对象实现音视频功能
 * 在 IRtcEngineEventHandler 中处理引擎的各种回调事件
 */
object AgoraRTCHelper {


    /**
     * Null until init runs. While it is null, the calls below do nothing and joinChannel
     * returns -1.
     */
    private var rtcEngine: RtcEngine? = null


    fun leaveChannel(){
        rtcEngine?.leaveChannel()
    }

    //音乐相关状态;
   private var currentMusic: AudioInfo? = null

    fun getCurrentMusic() = currentMusic

    private val eventHandler = AgoraEventHandler()

    // 混音播放状态：0 停止，1 播放中，2 暂停
    val audioMixingState = MutableLiveData<Int>()


    fun init(context: Context) {
        // The engine is created only once. Later calls keep the existing engine and its event
        // handler.
        if (rtcEngine != null) {
            return
        }
        rtcEngine = RtcEngine.create(Utils.getContext(), "YOUR_AGORA_APP_ID", eventHandler) // 初始化声网引擎
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) // 设置直播场景
        rtcEngine?.enableAudioVolumeIndication(
            500,
            3,
            false
        ) // 开启用户说话音量大小提示
    }
    /**
     * @description  加入频道
     * @param token
     * @param channelName
     * @param rtcUid
     * @return
     */
    fun joinChannel(
        token: String,
        channelName: String,
        rtcUid: Long
    ): Int {
        // Leaving first means a repeated join always starts from no channel.
        leaveChannel() // 加入频道之前先退出已加入的频道
        val option = ChannelMediaOptions()
        option.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING // 直播模式
        option.autoSubscribeAudio = true // 自动接收远端用户的音频数据
        option.clientRoleType =
            Constants.CLIENT_ROLE_AUDIENCE // 默认观众角色
        rtcEngine?.setDefaultAudioRoutetoSpeakerphone(true) // 设置扬声器为默认输出
        rtcEngine?.adjustPlaybackSignalVolume(115) // 调整播放音量
        rtcEngine?.setAudioProfile(
            5,
            3
        ) // 设置音质
        // The uid passed to the SDK is the caller's rtcUid, converted with toInt.
        val uid: Int = if (rtcEngine != null) {
            rtcUid.toInt()
        } else {
            -1
        }
        // Returns the SDK result, or -1 when no engine exists.
        return rtcEngine?.joinChannel(token, channelName, uid, option) ?: -1
    }

    /**
     * @description 设置是否静音所有远端音频数据
     * @param mute
     * @return
     */
    fun muteAllRemoteAudio(mute: Boolean): Boolean {
        // Returns false both when the SDK reports a non-zero code and when no engine exists.
        return rtcEngine?.muteAllRemoteAudioStreams(mute) == 0
    }

   fun switchMic(muted: Boolean): Boolean {
        return rtcEngine?.muteLocalAudioStream(muted) == 0
    }

    fun pauseMusic() {
        // This uses setValue, so callers must be on the main thread. The state changes even when
        // no engine exists.
        audioMixingState.value = 2
        rtcEngine?.pauseAudioMixing()
    }

    fun resumeMusic() {
        audioMixingState.value = 1
        rtcEngine?.resumeAudioMixing()
    }


    fun playMusic(filePath: String, musicFile: AudioInfo) {
        audioMixingState.value = 1
        currentMusic = musicFile
        rtcEngine?.startAudioMixing(filePath, false, -1, 0)
    }

    /**
     * The role always switches to broadcaster, even when enable is false. The mute flag is then
     * read from LiveConstants.
     */
    fun enableMic(enable: Boolean) {
        rtcEngine?.enableLocalAudio(enable)
        rtcEngine?.setClientRole(
            Constants.CLIENT_ROLE_BROADCASTER
        ) // 切换直播角色为：主播
        switchMic(LiveConstants.MIC_STATUS)//检查静音麦状态

    }


    /**
     * Takes a seat as broadcaster with the microphone captured, its stream muted or not.
     */
    fun setLocalAudioMuted(muted: Boolean) {
        enableMic(true)
        switchMic(muted)
    }

    fun stopMusic() {
        audioMixingState.value = 0
        // Cleared so that getCurrentMusic returns null after stopping.
        currentMusic = null
        rtcEngine?.stopAudioMixing()
    }

    fun stopLocalAudio() {
        rtcEngine?.enableLocalAudio(false) // 关闭本地音频采集
        rtcEngine?.setClientRole(
            Constants.CLIENT_ROLE_AUDIENCE
        ) // 切换直播角色为：观众
        switchMic(false)//取消静音麦状态


    }

}
