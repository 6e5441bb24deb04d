/*
 * Holds an upload interceptor that marks each request as multipart form data, attaches the raw
 * user token, and times the call with TimeWatch. It also reads the response status, then returns
 * the response unchanged.
 */
package com.sellatec.com.network.retrofit;

import com.sellatec.com.common.config.UserConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传网络请求管理
 */
public class OkHttpManagerUpload {

  /**
   * One constant serves as both the Accept and Content-type header values.
   */
  private static String contentType = "multipart/form-data;charset=UTF-8";

  /**
   * 请求拦截器、所有请求加入默认参数，例如token等
   */
  public static class ForbiddenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
      TimeWatch timeWatch = new TimeWatch();
      timeWatch.start();
      Request request = chain.request();
      HttpUrl url = request.url();
      String urlString = url.toString();
      String urlHost = url.host();

      // 在请求头中添加字段
      Request.Builder builder = request.newBuilder();
      //可以从这里进行自定义请求头

      builder.header("Accept", contentType);
      // header() replaces any earlier value with the same name rather than adding a second one.
      builder.header("Content-type", contentType);
      // The token goes bare under "token", unlike the "Bearer " Authorization header in
      // OkHttpManager.
      builder.header("token", UserConfig.getInstance().getUserToken());

      Response response = chain.proceed(builder.build());

      timeWatch.stop();
      // Time type 1 selects milliseconds.
      double mills = timeWatch.getElapsed(1);

      if (response != null) {
        int err = response.code();
      }

      return response;


    }

  }
}
