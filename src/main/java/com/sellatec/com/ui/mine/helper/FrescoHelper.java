/*
 * Starts Fresco with downsampling on and a bitmap memory cache bounded at 60 MB, both in total
 * size and in eviction queue size. Entry counts are left unbounded. init has to run before any
 * Fresco view or pipeline is used.
 */
package com.sellatec.com.ui.mine.helper;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoHelper {
    private static int memoryCacheSize = 60 * ByteConstants.MB;

    private static ImagePipelineConfig buildConfig(Context context) {
        // Arguments in order: total cache bytes, entry count, eviction queue bytes, eviction queue
        // entries, largest single entry; only the two byte totals are bounded.
        final MemoryCacheParams params = new MemoryCacheParams(memoryCacheSize
            , Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Returns the same fixed params every time Fresco asks, so the limits never change while
        // the app runs.
        Supplier<MemoryCacheParams> supplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return params;
            }
        };
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context).
            setDownsampleEnabled(true);
        builder.setBitmapMemoryCacheParamsSupplier(supplier);
        return builder.build();
    }

    public static void init(Context context) {
        Fresco.initialize(context, buildConfig(context));
    }

}
