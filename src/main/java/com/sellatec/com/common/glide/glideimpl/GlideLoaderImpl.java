/*
 * Turns a GlideLoaderConfig into a running Glide request. load() first picks a RequestManager tied
 * to the config's lifecycle owner. It then builds RequestOptions from the config fields unless a
 * prepared one is supplied, and chooses a bitmap or drawable request by isAsBitmap and a source by
 * loadType. applyBitmap or applyDrawable finish the request with a listener and thumbnail and
 * start it into the first destination present. When no manager is found, loadType is not 1 to 4,
 * or no destination is set, no request is started.
 */
package com.sellatec.com.common.glide.glideimpl;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellatec.com.common.glide.ILoad;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 封装成组件实现
 */

public class GlideLoaderImpl implements ILoad<GlideLoaderConfig> {

    //初始化，得到request管理类，依次尝试绑定View，FragmentActivity，Activity，Fragment，app Fragment，最后是context
    private RequestManager requestManager(GlideLoaderConfig builder) {
        // Order matters: a set view wins over any activity or fragment. A destroyed activity, or a
        // fragment with no activity, falls through to the next candidate instead of reaching
        // Glide.with(). If nothing is usable, null is returned and load() does nothing.
        RequestManager manager = null;
        //首先判断是否设置了View,如果是就被视为绑定RequestManager的参数
        if (builder.view != null) {
            manager = Glide.with(builder.view);
        } else if (builder.fragmentActivity != null && !builder.fragmentActivity.isDestroyed()) {
            manager = Glide.with(builder.fragmentActivity);
        } else if (builder.activity != null && !builder.activity.isDestroyed()) {
            manager = Glide.with(builder.activity);
        } else if (builder.fragment != null && builder.fragment.getActivity() != null) {
            manager = Glide.with(builder.fragment);
        } else if (builder.frameworkFragment != null && builder.frameworkFragment.getActivity() != null) {
            manager = Glide.with(builder.frameworkFragment);
        } else if (builder.context != null) {
            manager = Glide.with(builder.context);
        }
        return manager;
    }

    //得到request请求参数，请求参数默认值都是用applyXX的形式去定义的，全部都是RequestOptions类的方法
    private RequestOptions requestOptions(GlideLoaderConfig builder) {
        //如果手动设置了RequestOptions参数，则采用最高的请求优先级
        if (builder.requestOptions != null) {
            // Returned as is, so the placeholder, cache, scale, size and transform fields of the
            // config are then ignored.
            return builder.requestOptions;
        }

        // The steps run in a fixed order. Glide keeps one transformation per resource type, so a
        // transformation set in applyTransform replaces a scale type set earlier by
        // applyScaleType.
        RequestOptions requestOptions = new RequestOptions();
        //预加载的占位符
        requestOptions = applyPlaceholder(builder, requestOptions);
        //硬盘缓存策略
        requestOptions = applyDiskCache(builder, requestOptions);
        //缩放类型
        requestOptions = applyScaleType(builder, requestOptions);
        //重设Bitmap尺寸
        requestOptions = applySize(builder, requestOptions);
        //变换
        requestOptions = applyTransform(builder, requestOptions);
        return requestOptions;
    }

    //以Bitmap形式加载：设置监听、缩略图，然后加载到目标上
    private void applyBitmap(RequestBuilder<Bitmap> requestBuilder, GlideLoaderConfig config) {
        // The listener and thumbnail are attached before a destination is chosen, so they are on
        // the request when into() starts it.
        if (config.bitmapListener != null)
            requestBuilder = requestBuilder.listener(config.bitmapListener);
        // A positive thumbnail is a size multiplier; for example, 0.25 first shows a quarter-size
        // version. It is used instead of bitmapThumbnails when both are set.
        if (config.thumbnail > 0)
            requestBuilder = requestBuilder.thumbnail(config.thumbnail);
        else if (config.bitmapThumbnails != null)
            requestBuilder = requestBuilder.thumbnail(config.bitmapThumbnails);

        //核心加载到对应的组件(imageview,viewgroup,...)或者设置监听器的动作，执行真正的控件加载
        if (config.imageView != null) {
            requestBuilder.into(config.imageView);
        } else if (config.backgroundView != null) {
            // SimpleTarget without sizes asks for the original image size, unless override
            // dimensions are set in the options.
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    config.backgroundView.setBackground(new BitmapDrawable(resource));
                }
            });
        } else if (config.bitmapTarget != null) {
            // Reached only when neither imageView nor backgroundView is set; if bitmapTarget is
            // also null, no request starts.
            requestBuilder.into(config.bitmapTarget);
        }
    }

    //构造出RequestBuilder后，采用继续设置各种参配置的同时，执行RequestBuilder的into()去加载图片，不要执行预加载了
    private void applyDrawable(RequestBuilder<Drawable> requestBuilder, GlideLoaderConfig config) {
        // Mirrors applyBitmap for Drawable results, using the drawable listener, thumbnails and
        // target.
        if (config.drawableListener != null)
            requestBuilder = requestBuilder.listener(config.drawableListener);
        if (config.thumbnail > 0)
            requestBuilder = requestBuilder.thumbnail(config.thumbnail);
        else if (config.drawableThumbnails != null)
            requestBuilder = requestBuilder.thumbnail(config.drawableThumbnails);

        //核心加载到对应的组件(imageview,viewgroup,...)或者设置监听器的动作，执行真正的控件加载
        if (config.imageView != null) {
            requestBuilder.into(config.imageView);
        } else if (config.backgroundView != null) {
            requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The drawable is set directly as the view background; the transition argument
                    // is not used.
                    config.backgroundView.setBackground(resource);
                }
            });
        } else if (config.drawableTarget != null) {
            requestBuilder.into(config.drawableTarget);
        }
    }

    /**
     * 说明:缓存配置，包括内存缓存与硬盘缓存策略
     * @param builder
     * @param requestOptions
     */
    private RequestOptions applyDiskCache(GlideLoaderConfig builder, RequestOptions requestOptions) {
        // Skipping the memory cache and choosing the disk strategy are independent. With
        // diskCacheNone and a diskCacheStrategy both set, the later call leaves the explicit
        // strategy in place.
        if (builder.isSkipMemoryCache)
            requestOptions = requestOptions.skipMemoryCache(true);
        if (builder.isDiskCacheNone)
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        if (builder.diskCacheStrategy != null)
            requestOptions = requestOptions.diskCacheStrategy(builder.diskCacheStrategy);
        return requestOptions;
    }

    /**
     * 说明:缩放类型，设置了圆角时由applyTransform一并处理
     * @param builder
     * @param requestOptions
     */
    private RequestOptions applyScaleType(GlideLoaderConfig builder, RequestOptions requestOptions) {
        // Applies only when radius is exactly 0. With a positive radius the same flag is honoured
        // in applyTransform together with the rounded corners; for example, isCenterCrop with
        // radius 0 gives centerCrop() here.
        if (builder.isCenterCrop && builder.radius == 0)
            requestOptions = requestOptions.centerCrop();
        else if (builder.isCenterInside && builder.radius == 0)
            requestOptions = requestOptions.centerInside();
        else if (builder.isFitCenter && builder.radius == 0)
            requestOptions = requestOptions.fitCenter();
        return requestOptions;
    }


    private RequestOptions applySize(GlideLoaderConfig builder, RequestOptions requestOptions) {
        //裁剪Bitmap的宽高，设置后不再处理下面的参数
        if (builder.overrideHeight > 0 && builder.overrideWidth > 0) {
            // Returning early skips the fallback below; for example, 200 by 100 sets override(200,
            // 100) and no fallback, even when fallbackResId is set.
            return requestOptions.override(builder.overrideWidth, builder.overrideHeight);
        }
        //加载失败后，显示默认图
        if (builder.fallbackResId > 0) {
            // Glide shows the fallback image when the model to load is null.
            requestOptions = requestOptions.fallback(builder.fallbackResId);
        }
        return requestOptions;
    }

    private RequestOptions applyPlaceholder(GlideLoaderConfig builder, RequestOptions requestOptions) {
        //预加载的占位符
        if (builder.placeholderId != 0) {
            // A non-zero resource id takes priority over the drawable, and the error image follows
            // the same rule.
            requestOptions = requestOptions.placeholder(builder.placeholderId);
        } else if (builder.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(builder.placeholderDrawable);
        }

        if (builder.errorId != 0) {
            requestOptions = requestOptions.error(builder.errorId);
        } else if (builder.errorDrawable != null) {
            requestOptions = requestOptions.error(builder.errorDrawable);
        }
        return requestOptions;
    }

    /**
     * 说明: 动画与变换设置（圆角、自定义转换、圆形裁剪）
     * @param builder
     * @param requestOptions
     */
    private RequestOptions applyTransform(GlideLoaderConfig builder, RequestOptions requestOptions) {
        // dontAnimate() turns off Glide's transition animation for this request.
        if (builder.isDontAnimate) {
            requestOptions = requestOptions.dontAnimate();
        }
        //处理圆角,结合缩放类型实现圆角显示
        if (builder.radius > 0 && builder.isCenterCrop) {
            // Scale and corners go in one transform() call so they run in sequence. For example,
            // radius 12.7 with isCenterCrop crops to the view, then rounds with a 12 pixel radius
            // after the int cast, with margin 0.
            requestOptions =
                    requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation((int) builder.radius, 0));
        } else if (builder.radius > 0 && builder.isCenterInside) {
            requestOptions =
                    requestOptions.transform(new CenterInside(), new RoundedCornersTransformation((int) builder.radius, 0));
        } else if (builder.radius > 0 && builder.isFitCenter) {
            requestOptions =
                    requestOptions.transform(new FitCenter(), new RoundedCornersTransformation((int) builder.radius, 0));
        } else if (builder.radius > 0)
            requestOptions = requestOptions.transform(new RoundedCornersTransformation((int) builder.radius, 0));

        //设置某些转换函数
        if (builder.transformations != null)
            requestOptions = requestOptions.transform(builder.transformations);
        // A single transformation set here replaces the transformations array and the rounded
        // corners applied above, since Glide keeps one per resource type; circleCrop() below in
        // turn replaces both.
        if (builder.transformation != null)
            requestOptions = requestOptions.transform(builder.transformation);
        if (builder.isCircleCrop)
            requestOptions = requestOptions.circleCrop();
        return requestOptions;
    }


    //开始加载
    @Override
    public void load(GlideLoaderConfig builder) {
        // The manager is resolved first because without one there is nothing to build the request
        // on.
        RequestManager requestManager = requestManager(builder);
        if (null != requestManager) {
            RequestOptions requestOptions = requestOptions(builder);
            // isAsBitmap selects Bitmap results, which bitmapTarget and bitmapListener need;
            // otherwise the request produces Drawables.
            if (builder.isAsBitmap) {
                // loadType picks the source: 1 url, 2 uri, 3 file, 4 resourceId. Any other value,
                // including 0 after reset(), starts no request.
                if (builder.loadType == 1) {
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(builder.url).apply(requestOptions);
                    applyBitmap(requestBuilder, builder);
                } else if (builder.loadType == 2) {
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(builder.uri).apply(requestOptions);
                    applyBitmap(requestBuilder, builder);
                } else if (builder.loadType == 3) {
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(builder.file).apply(requestOptions);
                    applyBitmap(requestBuilder, builder);
                } else if (builder.loadType == 4) {
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(builder.resourceId).apply(requestOptions);
                    applyBitmap(requestBuilder, builder);
                }
            } else {
                // Same source choice as above, but through requestManager.load(), which yields a
                // Drawable request.
                if (builder.loadType == 1) {
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(builder.url).apply(requestOptions);
                    applyDrawable(requestBuilder, builder);
                } else if (builder.loadType == 2) {
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(builder.uri).apply(requestOptions);
                    applyDrawable(requestBuilder, builder);
                } else if (builder.loadType == 3) {
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(builder.file).apply(requestOptions);
                    applyDrawable(requestBuilder, builder);
                } else if (builder.loadType == 4) {
                    RequestBuilder<Drawable> requestBuilder = requestManager.load(builder.resourceId).apply(requestOptions);
                    applyDrawable(requestBuilder, builder);
                }
            }
        }
    }
}
