/*
 * A ConstraintLayout that inflates its own head layout and drives the parts of one head cell.
 * These are a microphone wave indicator, the avatar image, a looping SVGA overlay loaded from a
 * URL, and an emoji GIF that plays once. setHeadImageSVGAUrl starts the overlay, and
 * scheduleRippleReset stops and clears it. Each loadEmojiGif call shows the emoji view, then hides
 * it when playback ends.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.databinding.LayoutViewLayerHeadBinding
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import java.net.URL

class HeadViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Passing attachToParent true adds the inflated views as children of this layout, and the
     * binding keeps references to them.
     */
    private val binding: LayoutViewLayerHeadBinding = LayoutViewLayerHeadBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun showMicWave() {
        binding.wvMicWave.visibility = VISIBLE
        binding.wvMicWave.start()
    }

    fun hideMicWave() {
        // INVISIBLE keeps the wave's space, so the layout does not shift when it hides.
        binding.wvMicWave.visibility = INVISIBLE
        binding.wvMicWave.stop()
    }

    fun setHeadImageUrl(url: String) {
        GlideUtils.loadImageWithPlaceholder(url, binding.mIvAvatar)
    }

    fun scheduleRippleReset() {
        // Posting runs the reset on the view's UI queue, after work queued earlier, so it can be
        // called from any thread. Setting clears-after-stop before clear() removes the last frame
        // rather than leaving it on screen.
        binding.svgaImage.post {
            binding.svgaImage.stopAnimation()
            binding.svgaImage.setClearsAfterStop(true)
            binding.svgaImage.clear()
        }
    }

    fun setHeadImageSVGAUrl(url: String?) {
        // A new parser is made on every call. Because onError is empty, a failed download or parse
        // leaves the current overlay unchanged.
        val parser = SVGAParser(context)
        parser.decodeFromURL(
            URL(url),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                    val entity = SVGADynamicEntity()
                    val drawable = SVGADrawable(mSVGAVideoEntity, entity)
                    binding.svgaImage.setImageDrawable(drawable)

                    // 设置为无限次循环播放（0 表示无限次）
                    binding.svgaImage.setLoops(0)

                    binding.svgaImage.startAnimation() // 开始播放
                }

                override fun onError() {
                }
            },
            null
        )
    }

    fun setHeadImageResource(resId: Int) {
        binding.mIvAvatar.setImageResource(resId)
    }

    fun setEmojiImageUrl(url: String) {
        loadEmojiGif(url)
    }

    fun loadEmojiGif(url: String?) {
        // Stops when GlideUtils.isContextAlive reports false, because Glide.with throws for a
        // destroyed Activity.
        if (!GlideUtils.isContextAlive(binding.mIvEmoji.context)) return
        // The GIF is decoded at 200 × 200, and its source bytes are cached on disk. Skipping the
        // memory cache makes each call decode its own GifDrawable instead of reusing one that may
        // still be running.
        Glide.with(binding.mIvEmoji.context)
            .asGif()
            .load(url)
            .override(200, 200)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(true)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    binding.mIvEmoji.visibility = VISIBLE
                    // With a loop count of 1, playback ends after one pass, which fires
                    // onAnimationEnd. That callback stops the drawable and sets the emoji view to
                    // GONE.
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            if (resource.isRunning) {
                                resource.stop()
                            }
                            binding.mIvEmoji.visibility = GONE
                            LogUtils.e("loadEmojiGif", "end")
                        }
                    })
                    // The drawable is attached before start() so the first frame is drawn in the
                    // now-visible view.
                    binding.mIvEmoji.setImageDrawable(resource)
                    resource.start()
                    LogUtils.e("loadEmojiGif", "start")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
