/*
 * Hands out LoaderConfig objects from a thread-safe pool of fixed capacity, calling the subclass's
 * create() only when the pool is empty, and takes them back through recycle().
 */
package com.sellatec.com.common.glide.config;

import androidx.core.util.Pools;

/**
 * 对象工厂，专门生产对象，支持对象重用，可以节省内存
 */
public abstract class BaseConfigFactory<T extends LoaderConfig> {
    private Pools.SynchronizedPool pool;

    public BaseConfigFactory(int poolSize) {
        if (pool == null) {
            pool = new Pools.SynchronizedPool(poolSize);
        }
    }

    //获取
    public LoaderConfig obtain() {
        LoaderConfig dataBuilder = (LoaderConfig) pool.acquire();
        if (dataBuilder == null) {
            dataBuilder = create();
        }
        return dataBuilder;
    }

    //创建
    public abstract LoaderConfig create();

    //回收
    public void recycle(LoaderConfig builder) {
        builder.reset();
        // Clearing first means the next obtain() gets a blank object; if the pool is already full,
        // the instance is simply not kept.
        pool.release(builder);
    }
}
