/*
 * Extends the common options with what a Glide request needs: the object whose lifecycle owns the
 * request, where the result goes, listeners, thumbnails, transformations, and an optional
 * ready-made RequestOptions that, when set, replaces all option building in GlideLoaderImpl.
 * Callers fill it by chaining setters or assigning fields, then call into(). into() stores the
 * ImageView and passes this object to GlideImageLoader.getInstance().load().
 */
package com.sellatec.com.common.glide.glideimpl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sellatec.com.common.glide.config.CommonLoaderConfig;

//图片加载配置器,专门设置图片加载的属性
public class GlideLoaderConfig extends CommonLoaderConfig {
    //传递不同的引用进入,作为上下文参数
    public Fragment fragment;
    /**
     * GlideLoaderImpl uses the first usable one in the order view, fragmentActivity, activity,
     * fragment, frameworkFragment, context; destroyed activities and fragments without an activity
     * are skipped.
     */
    public android.app.Fragment frameworkFragment;
    public FragmentActivity fragmentActivity;
    public Activity activity;
    public Context context;

    //本身View也能作为请求数据的上下文
    public View view;

    //载入失败后显示的图片，Drawable
    public int fallbackResId;

    //是否禁用过渡动画
    public boolean isDontAnimate;
    public boolean isDontTransition;

    /**
     * When true the request is built with asBitmap() and uses bitmapListener, bitmapTarget and
     * bitmapThumbnails; otherwise the drawable counterparts are used.
     */
    public boolean isAsBitmap;

    public boolean isCircleCrop;

    /**
     * Applied after isDiskCacheNone, so a non-null strategy here wins over it.
     */
    public DiskCacheStrategy diskCacheStrategy;
    public Transformation[] transformations;

    public Transformation transformation;

    //加载回调
    public View backgroundView;
    /**
     * Only one destination is used, checked as imageView, then backgroundView, then the target
     * matching isAsBitmap.
     */
    public Target drawableTarget;
    public Target bitmapTarget;
    public RequestListener drawableListener;
    public RequestListener bitmapListener;

    //缩略图
    public float thumbnail;
    /**
     * Used only when thumbnail is not above zero.
     */
    public RequestBuilder[] drawableThumbnails;
    public RequestBuilder[] bitmapThumbnails;

    //请求参数
    public RequestOptions requestOptions;


    /**
     * Chains to super.reset() so the common fields are cleared along with these, leaving every
     * field as on a new instance.
     */
    @Override
    public void reset() {
        super.reset();

        fragment = null;
        frameworkFragment = null;
        fragmentActivity = null;
        activity = null;
        view = null;
        fallbackResId = 0;
        isDontTransition = false;
        isAsBitmap = false;
        context = null;

        diskCacheStrategy = null;
        transformations = null;
        transformation = null;

        backgroundView = null;
        drawableTarget = null;
        bitmapTarget = null;
        drawableListener = null;
        bitmapListener = null;

        isDontAnimate = false;

        thumbnail = 0;
        drawableThumbnails = null;
        bitmapThumbnails = null;

        isCircleCrop = false;
        requestOptions = null;
    }

    /**
     * Because imageView is checked first when the destination is chosen, calling into() overrides
     * any backgroundView or target set earlier.
     */
    @Override
    public void into(ImageView imageView) {
        this.imageView = imageView;
        GlideImageLoader.getInstance().load(this);
    }

    @Override
    public GlideLoaderConfig diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /**
     * url() already stores the url and sets loadType to 1, which the loader needs in order to pick
     * the url branch.
     */
    public GlideLoaderConfig load(String url) {
        super.url(url);
        this.url = url;
        return this;
    }

    @Override
    public GlideLoaderConfig dontAnimate(boolean dontAnimate) {
        this.isDontAnimate = dontAnimate;
        return this;
    }

    @Override
    public GlideLoaderConfig transform(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    @Override
    public GlideLoaderConfig transforms(Transformation... transforms) {
        this.transformations = transforms;
        return this;
    }

    @Override
    public GlideLoaderConfig context(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public GlideLoaderConfig fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public GlideLoaderConfig activity(FragmentActivity activity) {
        this.fragmentActivity = activity;
        return this;
    }

}
