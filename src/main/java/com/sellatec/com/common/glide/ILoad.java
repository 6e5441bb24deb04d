/*
 * Combines the cache, load and request strategy interfaces into one type, with the load strategy
 * parameterized by the LoaderConfig subtype T.
 */
package com.sellatec.com.common.glide;

import com.sellatec.com.common.glide.config.LoaderConfig;
import com.sellatec.com.common.glide.strategy.ICacheStrategy;
import com.sellatec.com.common.glide.strategy.ILoadStrategy;
import com.sellatec.com.common.glide.strategy.IRequestStrategy;

public interface ILoad<T extends LoaderConfig> extends ICacheStrategy, ILoadStrategy<T>, IRequestStrategy {

}
