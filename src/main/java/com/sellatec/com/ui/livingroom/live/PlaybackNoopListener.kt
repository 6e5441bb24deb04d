/*
 * An audio player listener that ignores both playback completion and playback errors, for callers
 * that need a listener but no reaction.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.ui.livingroom.live.utils.AudioPlayerManager

/** 音频播放回调的空实现。 */
class PlaybackNoopListener internal constructor() : AudioPlayerManager.OnAudioPlayerListener {
    override fun onPlaybackComplete() {}
    override fun onPlaybackError(
        errorType: Int,
        errorCode: Int,
    ) {
    }
}
