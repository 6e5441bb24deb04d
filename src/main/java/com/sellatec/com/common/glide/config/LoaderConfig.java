/*
 * Base of the fluent config API: each option method here ignores its argument and returns this,
 * and into() does nothing, so a subclass must override an option for it to take effect. The alias
 * methods forward to the base methods through virtual calls, so they reach a subclass's override.
 */
package com.sellatec.com.common.glide.config;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

//定义通用的图片加载参数类
public class LoaderConfig {
    /**
     * Called by BaseConfigFactory.recycle() before the object is pooled; subclasses clear their
     * fields here and chain to super.
     */
    public void reset() {

    }

    public LoaderConfig placeholder(int placeholderId) {
        return this;
    }

    public LoaderConfig error(int errorId) {
        return this;
    }

    public LoaderConfig centerCrop() {
        return this;
    }

    public LoaderConfig diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this;
    }

    public LoaderConfig diskCacheNone(boolean diskCacheNone) {
        return this;
    }

    public LoaderConfig skipMemoryCache(boolean skipMemoryCache) {
        return this;
    }

    public LoaderConfig dontAnimate(boolean dontAnimate) {
        return this;
    }

    public LoaderConfig transform(Transformation transforms) {
        return this;
    }

    public LoaderConfig transforms(Transformation... transforms) {
        return this;
    }

    public LoaderConfig context(Context context) {
        return this;
    }

    public LoaderConfig fragment(Fragment frgmment) {
        return this;
    }

    public LoaderConfig activity(FragmentActivity activity) {
        return this;
    }

    // the names callers also use for the same options
    public LoaderConfig with(Context context) {
        // On a GlideLoaderConfig this reaches its context() override and stores the context.
        return context(context);
    }

    public LoaderConfig withContext(Context context) {
        return context(context);
    }

    public LoaderConfig setContext(Context context) {
        return context(context);
    }

    public LoaderConfig withActivity(FragmentActivity activity) {
        return activity(activity);
    }

    public LoaderConfig setPlaceholder(int placeholderId) {
        return placeholder(placeholderId);
    }

    public LoaderConfig setError(int errorId) {
        return error(errorId);
    }

    /**
     * Returns this unchanged without setting any option.
     */
    public LoaderConfig useDefaultOptions() {
        return this;
    }


    /**
     * Subclasses override this to start the load; GlideLoaderConfig does so.
     */
    public void into(ImageView imageView) {
    }

}
