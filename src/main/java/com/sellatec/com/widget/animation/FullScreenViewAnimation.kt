/*
 * Queues gift animations and plays them one at a time in a full-screen frame, using VAP playback
 * for URLs containing "mp4" and SVGA playback for URLs containing "svga". enqueueAnimation appends
 * to the queue and launches playNext. playNext takes the head only when the view is resumed, idle
 * and has something queued. The completion and failure callbacks release their view, clear the
 * playing flag and launch playNext again, which chains through the queue. The lifecycle callbacks
 * drive the resumed flag, so the owner must register this view as an observer and reach onResume
 * before any item is accepted.
 */
package com.sellatec.com.widget.animation

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.util.ScaleType
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.mine.bean.AnimationGiftBean
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlin.collections.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FullScreenViewAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver, CoroutineScope {

    /**
     * MainScope runs launched blocks on the main dispatcher, so the queue and flags are read and
     * written on the main thread.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    private val tag: String = FullScreenViewAnimation::class.java.simpleName

    /**
     * FIFO order: enqueueAnimation adds at the tail and playNext removes from the head.
     */
    private val queue: ArrayDeque<AnimationGiftBean> =
        ArrayDeque<AnimationGiftBean>()

    /**
     * Only onResume sets this to true, and onPause and onDestroy set it to false. While it is
     * false, enqueueAnimation drops new items and playNext returns without playing.
     */
    private var resumed: Boolean = false

    /**
     * Allows only one animation at a time. It is set before an item is dispatched and cleared
     * before each relaunch of playNext.
     */
    private var playing: Boolean = false

    private var svgaView: SVGAImageView? = null

    private var vapView: VapAnimationView? = null


    /**
     * Drops pending items and detaches all child views, but does not itself call stop on a player.
     */
    fun clearQueue() {
        queue.clear()
        playing = false
        removeAllViews()
    }

    /**
     * Creates a new VapAnimationView on every call and adds it at full size. It plays from the
     * cache file if one exists, and otherwise downloads the file first.
     */
    private fun playVapFile(url: String) {
        val appCacheDir = PathUtils.getExternalAppCachePath()

        vapView = VapAnimationView(context)
        vapView?.setScaleType(ScaleType.FIT_CENTER)
        vapView?.setVapToAnimListener(object : VapAnimationView.VapToAnimListener {
            override fun onStart() {
            }

            override fun onComplete() {
                releaseVap()
                // Handler() with no argument binds to the current thread's looper. The next item
                // starts 500 ms after completion, not immediately.
                val hanlder = Handler()
                hanlder.postDelayed({
                    playing = false
                    launch { playNext() }
                }, 500)
            }

            override fun onFailed() {
                releaseVap()
                playing = false
                launch { playNext() }
            }

            override fun onDestroy() {
            }
        })

        addView(vapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Cache path is the PathUtils.getExternalAppCachePath() directory plus "/video/" plus the URL
        // without its trailing slash. For example, "x/y/" becomes ".../video/x/y".
        val file =
            File(appCacheDir + "/video/" + GeneralUtils.stripTrailingSlash(url))

        if (file.exists()) {
            vapView?.startPlay(file)
        } else {
            // not cached yet: download first, then play
            vapView?.playFromUrl(url) { file, success ->
                if (success) vapView?.startPlay(file)
                else {
                    releaseVap()
                    playing = false
                    launch { playNext() }

                }
            }
        }

    }


    /**
     * An exception thrown while setting up the player falls through to releasing the view and
     * advancing the queue.
     */
    private fun showVapAnimation(bean: AnimationGiftBean) {
        if (bean.animationUrl.isNotEmpty()) {
            //动画文件
            try {
                playVapFile(bean.animationUrl)
            } catch (e: Exception) {
                releaseVap()
                playing = false
                launch { playNext() }
            }
        }
    }

    /**
     * Playback stops at once, but view removal is posted to run after the current callback
     * returns. The vapView field keeps its reference.
     */
    private fun releaseVap() {
        vapView?.apply {
            clearAnimation()
            stopPlay()
            this@FullScreenViewAnimation.post {
                vapView?.removeAllViews()
                this@FullScreenViewAnimation.removeAllViews()
            }
        }

    }

    private fun showSvgaAnimation(bean: AnimationGiftBean) {
        //动画播放SVGA
        if (bean.animationUrl.isNotEmpty()) {
            try {
                if (svgaView == null) {
                    svgaView = SVGAImageView(context)
                }
                svgaView?.apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER

                }

                addView(svgaView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                svgaView?.callback = object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {
                        releaseSvga()
                        playing = false
                        launch {
                            playNext()
                        }
                    }

                    override fun onStep(frame: Int, percentage: Double) {}

                    override fun onRepeat() {}

                }
                // URL() throws MalformedURLException for a string it cannot parse, and that
                // exception is handled by the catch below.
                val url = URL(bean.animationUrl)
                SVGAParser.shareParser()
                    .decodeFromURL(url, object : SVGAParser.ParseCompletion {
                        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                            svgaView?.videoItem = svgaVideoEntity
                            // With a single loop, onFinished fires after one pass. stepToFrame(0,
                            // true) then starts playback from the first frame.
                            svgaView?.loops = 1
                            svgaView?.stepToFrame(0, true)
                        }

                        override fun onError() {
                            releaseSvga()
                            playing = false
                            launch {
                                playNext()
                            }
                        }
                    }, object : SVGAParser.PlayCallback {
                        override fun onPlay(list: List<File>) {

                        }

                    })
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                LogUtils.eTag(tag, "显示SVGAView 出错$e")
                releaseSvga()
                playing = false
                launch {
                    playNext()
                }
            }

        }
    }

    /**
     * Nulls svgaView so the next SVGA item builds a fresh view. Inside apply, removeAllViews
     * resolves to this FrameLayout, because SVGAImageView is an ImageView and has no such method.
     */
    private fun releaseSvga() {
        svgaView?.apply {
            stopAnimation()
            this@FullScreenViewAnimation.clearAnimation()
            svgaView = null
            removeAllViews()
        }

    }



    private fun playNext() {


        if (!resumed || queue.isEmpty() || playing) return
        playing = true
        val bean = queue.removeFirst()

        // This is a substring test, and "mp4" is checked first, so a URL like
        // ".../gift.svga?v=mp4" is played with VAP.
        if (bean.animationUrl.contains("mp4")) {
            showVapAnimation(bean)
        } else if (bean.animationUrl.contains("svga")) {
            showSvgaAnimation(bean)
        } else {
            // An unsupported URL is skipped, and the next item is tried.
            playing = false
            launch { playNext() }
        }
    }


    fun enqueueAnimation(animation: AnimationGiftBean) {
        if (!resumed) return
        queue.addLast(animation)
        launch {
            playNext()
        }
    }

    /**
     * Stops new items from being accepted, tears down VAP playback and empties the queue.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        resumed = false

        releaseVap()
        clearQueue()
    }


    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
    }

    /**
     * Queued items are kept. onResume only restores the flag and does not call playNext, so
     * playback waits for the next enqueueAnimation call.
     */
    override fun onPause(owner: LifecycleOwner) {

        super.onPause(owner)

        resumed = false

        releaseVap()

        vapView?.pausePlayback()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
    }
}
