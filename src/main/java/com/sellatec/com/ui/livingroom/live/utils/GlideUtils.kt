/*
 * Wraps Glide image requests for ImageViews, each loading into the view through a request bound to
 * the view's context. loadImage, loadImageWithPlaceholder and loadGifResource first call
 * isContextAlive, while the others start the request unconditionally.
 */
package com.sellatec.com.ui.livingroom.live.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

object GlideUtils {
    /**
     * Only Activity contexts are checked for finishing or destroyed; any other non-null context
     * counts as alive.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed)
            {
                return false
            }
        }
        return true
    }

    /**
     * 加载url
     */
    fun loadImage(url: String?, view: ImageView) {
        if (isContextAlive(view.context)) {
            Glide.with(view.context).load(url).into(view)
        }
    }

    /**
     * 加载带占位图url
     */
    fun loadImageWithPlaceholder(url: String?, view: ImageView) {
        if (isContextAlive(view.context)) {
            Glide.with(view.context).load(url)
                .placeholder(com.sellatec.com.R.drawable.bg_exchange_normal).into(view)
        }
    }

    /**
     * 加载 drawable 资源
     */
    fun loadResourceNoCache(resId: Int, view: ImageView) {
        // Disk caching is turned off for this request, so the resource is decoded again each time
        // and never read from Glide's disk cache.
        Glide.with(view.context).load(resId).diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
    }

    /**
     * 加载 gif 资源
     */
    fun loadGifResource(resId: Int, view: ImageView) {
        if (isContextAlive(view.context)) {
            Glide.with(view.context).asGif().load(resId).into(view)
        }
    }

    /**
     * 给圆形图片加载
     */
    fun loadCircleImage(url: String?, imageView: ImageView) {
        // A null or empty URL leaves the view untouched, so it keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            // CircleCrop crops the bitmap to a circle, and the placeholder shows until loading
            // finishes.
            Glide.with(imageView.context)
                .load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(com.sellatec.com.R.drawable.bg_exchange_normal).into(imageView)
        }
    }

    /**
     * 加载圆角图片(需要传入圆角值)
     */
    fun loadRoundedImage(url: String, imageView: ImageView, radius: Int) {
        // radius is the corner radius in pixels passed to RoundedCorners.
        Glide.with(imageView.context).load(url)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(radius))
            ).into(imageView)
    }

    /**
     * 加载模糊图片(需要传入id)
     */
    fun blurImage(resId: Int, view: ImageView) {
        Glide.with(view.context).load(resId)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(view)
    }
}
