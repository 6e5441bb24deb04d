/*
 * Holds the image request options shared by loaders as public mutable fields, with fluent setters
 * that return this for chaining. GlideLoaderImpl reads these fields when it builds a Glide
 * request, and reset() wipes them so the object can go back into the BaseConfigFactory pool.
 */
package com.sellatec.com.common.glide.config;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

//定义通用的图片加载参数类
public class CommonLoaderConfig extends LoaderConfig {
    public ImageView imageView;

    //加载占位图
    public int placeholderId;
    public Drawable placeholderDrawable;

    //加载失败后显示的图片
    public int errorId;
    public Drawable errorDrawable;

    //图片缩放方式（ CenterInside、FitCenter、CenterCrop）
    public boolean isCenterCrop;
    /**
     * GlideLoaderImpl honours only one of the three scale flags, preferring centerCrop, then
     * centerInside, then fitCenter.
     */
    public boolean isFitCenter;
    public boolean isCenterInside;

    //是否忽略硬盘缓存
    public boolean isDiskCacheNone;

    //是否不执行过渡动画
    public boolean isNoAnimation;

    //是否跳过屏内存中的图片
    public boolean isSkipMemoryCache;

    //设置Bitmap的解析方式
    public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    //根据宽高裁剪
    public int overrideWidth;
    /**
     * Both must be above zero for GlideLoaderImpl to resize; 200 by 0 leaves the size unchanged.
     */
    public int overrideHeight;

    //设置圆角
    public float radius;
    //设置缩略图
    public float thumbnailSize;

    /**
     * 加载类型，1是加载URL，2是加载uri，3是加载本地File，4是加载资源文件
     */
    public byte loadType;
    /**
     * Only the field matching loadType is loaded. url() is the one setter here that also sets
     * loadType, so a uri, file or resourceId needs loadType 2, 3 or 4 set by hand.
     */
    public String url;
    public Uri uri;
    public File file;
    public Object model;
    public int resourceId;

    /**
     * Returns every field to its initial value, bitmapConfig to RGB_565, so a pooled object keeps
     * nothing from its last request. The resulting loadType of 0 makes GlideLoaderImpl load
     * nothing until a source is set again.
     */
    @Override
    public void reset() {
        imageView = null;

        placeholderId = 0;
        placeholderDrawable = null;

        errorId = 0;
        errorDrawable = null;

        isCenterCrop = false;
        isFitCenter = false;
        isCenterInside = false;

        isDiskCacheNone = false;

        isNoAnimation = false;

        isSkipMemoryCache = false;
        bitmapConfig = Bitmap.Config.RGB_565;

        overrideWidth = 0;
        overrideHeight = 0;

        radius = 0;
        thumbnailSize = 0;

        loadType = 0;
        url = null;
        uri = null;
        file = null;
        model = null;
        resourceId = 0;
    }

    @Override
    public CommonLoaderConfig placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    @Override
    public CommonLoaderConfig error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    @Override
    public CommonLoaderConfig centerCrop() {
        this.isCenterCrop = true;
        return this;
    }

    public CommonLoaderConfig url(String url) {
        this.url = url;
        this.loadType = 1;
        return this;
    }

    @Override
    public CommonLoaderConfig diskCacheNone(boolean diskCacheNone) {
        this.isDiskCacheNone = diskCacheNone;
        return this;
    }

    @Override
    public CommonLoaderConfig skipMemoryCache(boolean skipMemoryCache) {
        this.isSkipMemoryCache = skipMemoryCache;
        return this;
    }
}
