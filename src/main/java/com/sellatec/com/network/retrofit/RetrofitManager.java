/*
 * Builds Retrofit instances on the shared OkHttpManager client, with the base URL read from
 * UserConfig, a scalars converter ahead of Gson, and an RxJava2 call adapter. getInstance lazily
 * creates the default manager, while createCustom builds a new manager on every call and stores it
 * in customInstance. createService turns an API interface into a working proxy.
 */
package com.sellatec.com.network.retrofit;

import com.sellatec.com.common.config.UserConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit
 *
 */
public class RetrofitManager {

  private static RetrofitManager instance;

  private static RetrofitManager customInstance;

  /**
   * @title 服务器基地址
   */
  public static final String baseUrl =UserConfig.getInstance().getHttpUrl();


  private Retrofit retrofit;

  private RetrofitManager() {
    // Retrofit tries converters in the order added; scalars handles only String, primitives and
    // boxed types, so every other type falls through to Gson.
    retrofit = new Retrofit.Builder()
        .client(OkHttpManager.getInstance().getClient(""))
        .baseUrl(UserConfig.getInstance().getHttpUrl())
        // Observable<String> replies reach their callers as the raw JSON text
        .addConverterFactory(ScalarsConverterFactory.create())
        // 使用Gson解析
        .addConverterFactory(GsonConverterFactory.create())
        // 适配RxJava2.0, RxJava1.x则使用RxJavaCallAdapterFactory
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  public static RetrofitManager getInstance() {
    if (instance == null) {
      synchronized (RetrofitManager.class) {
        if (instance == null) {
          instance = new RetrofitManager();
        }
      }
    }
    return instance;
  }



  /**
   * Each call replaces customInstance; prefix reaches getClient, which saves it in OkHttpManager's
   * static field before returning the shared client.
   */
  public static RetrofitManager createCustom(String baseUrl, String prefix) {
    synchronized (RetrofitManager.class) {
      customInstance = new RetrofitManager(baseUrl,prefix);
      return customInstance;
    }
  }

  /**
   * @return 通过Java反射得指定Service类
   */
  public <T> T createService(Class<T> clazz) {
    // Each call generates a new proxy, which is why RetrofitServiceManager caches the results.
    return retrofit.create(clazz);
  }


  private RetrofitManager(String baseUrl, String prefix) {
    retrofit = new Retrofit.Builder()
        .client(OkHttpManager.getInstance().getClient(prefix))
        .baseUrl(UserConfig.getInstance().getHttpUrl())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        // 适配RxJava2.0, RxJava1.x则使用RxJavaCallAdapterFactory
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

}
