package com.sellatec.com.widget.animation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.sellatec.com.tools.utils.DownloadUtil
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.io.File

/**
 * VAP player view: reports playback through [VapToAnimListener] and can fetch a video into the
 * cache before it is played with startPlay(file).
 */
class VapAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AnimView(context, attrs, defStyleAttr) {

    private val mainHandler = Handler(Looper.getMainLooper())

    interface VapToAnimListener {
        fun onStart()
        fun onComplete()
        fun onFailed()
        fun onDestroy()
    }

    fun setVapToAnimListener(listener: VapToAnimListener) {
        setAnimListener(object : IAnimListener {
            override fun onVideoStart() = listener.onStart()
            override fun onVideoComplete() = listener.onComplete()
            override fun onVideoDestroy() = listener.onDestroy()
            override fun onFailed(errorType: Int, errorMsg: String?) = listener.onFailed()
        })
    }

    /** Stops the video being played; the view stays in place. */
    fun pausePlayback() {
        stopPlay()
    }

    /**
     * Downloads [url] to the cache file the players look for (externalCacheDir/video/<url>) and
     * hands it back on the main thread with whether the download succeeded.
     */
    fun playFromUrl(url: String, onResult: (File, Boolean) -> Unit) {
        val target = File(context.externalCacheDir, "video/" + url.trimEnd('/'))
        target.parentFile?.mkdirs()
        DownloadUtil.get().download(url, target.parent, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(path: String) {
                mainHandler.post { onResult(File(path), true) }
            }

            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadFailed(path: String) {
                mainHandler.post { onResult(File(path), false) }
            }
        })
    }
}
