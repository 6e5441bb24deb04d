package com.sellatec.com.common.glide.glideimpl;

import com.sellatec.com.common.glide.IImageLoader;

/**
 * The Glide loader behind ImageLoader: configs come from createConfig(url), and into() hands
 * them back to load(), which runs them through GlideLoaderImpl.
 */
public class GlideImageLoader implements IImageLoader<GlideLoaderConfig> {

    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private final GlideLoaderImpl loader = new GlideLoaderImpl();

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public GlideLoaderConfig createConfig(String url) {
        return new GlideLoaderConfig().load(url);
    }

    public void load(GlideLoaderConfig config) {
        loader.load(config);
    }
}
