package com.sellatec.com.common.glide.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;

//供Glide注解处理器使用的库模块
@GlideModule
public class GlideCacheConfig extends LibraryGlideModule {

}
