/*
 * Plays bundled asset audio through one MediaPlayer created at construction and passes completion
 * and errors to the listener. playAsset may be called repeatedly, and release ends use of the
 * instance.
 */
package com.sellatec.com.ui.livingroom.live.utils

import android.media.MediaPlayer
import android.util.Log

class AudioPlayerManager(private val listener: OnAudioPlayerListener) {

    private var mediaPlayer: MediaPlayer? = null

    init {
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener { listener.onPlaybackComplete() }
            setOnErrorListener { _, what, extra ->
                listener.onPlaybackError(what, extra)
                // Returning true marks the error as handled, so MediaPlayer does not also fire the
                // completion callback.
                true
            }
        }
    }

    fun playAsset(assetFileName: String) {
        try {
            // Resetting first lets a player in any earlier state accept a new data source.
            mediaPlayer?.reset()
            Utils.getApp().assets.openFd(assetFileName).use { descriptor ->
                mediaPlayer?.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            Log.e("AudioPlayerManager", "播放失败: ${e.message}")
            // Exceptions from opening, preparing or starting are reported with -1 for both codes.
            listener.onPlaybackError(-1, -1)
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    interface OnAudioPlayerListener {
        fun onPlaybackComplete()
        fun onPlaybackError(what: Int, extra: Int)
    }
}
