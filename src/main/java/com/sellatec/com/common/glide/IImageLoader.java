/*
 * Joins the cache and request strategies and adds createConfig, which builds a LoaderConfig for a
 * given image url.
 */
package com.sellatec.com.common.glide;

import com.sellatec.com.common.glide.config.LoaderConfig;
import com.sellatec.com.common.glide.strategy.ICacheStrategy;
import com.sellatec.com.common.glide.strategy.IRequestStrategy;

public interface IImageLoader<T extends LoaderConfig> extends ICacheStrategy, IRequestStrategy {

    LoaderConfig createConfig(String url);

}
