/*
 * Exposes one process-wide image loader that forwards config creation to a Glide-backed loader.
 * getInstance returns the holder's instance. createConfig and load both go through getLoader,
 * which fetches GlideImageLoader's instance on first use and reuses it afterwards.
 */
package com.sellatec.com.common.glide;

import com.sellatec.com.common.glide.config.LoaderConfig;
import com.sellatec.com.common.glide.glideimpl.GlideImageLoader;
import com.sellatec.com.common.glide.strategy.ICacheStrategy;
import com.sellatec.com.common.glide.strategy.IRequestStrategy;

public class ImageLoader implements IImageLoader<LoaderConfig>, ICacheStrategy, IRequestStrategy {

    public static ImageLoader getInstance() {
        return SingleInstance.INSTANCE;
    }

    private ImageLoader() {
        
    }

    private IImageLoader loader;

    @Override
    public LoaderConfig createConfig(String url) {
        return getLoader().createConfig(url);
    }

    public LoaderConfig load(String url) {
        return createConfig(url);
    }

    public IImageLoader getLoader() {
        if (loader == null) {
            loader = GlideImageLoader.getInstance();
        }
        return loader;
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches this class.
     */
    private static class SingleInstance {
        private static ImageLoader INSTANCE = new ImageLoader();
    }

}
