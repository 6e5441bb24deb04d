/*
 * Singleton that builds one shared OkHttpClient in its constructor, with 30-second timeouts, no
 * proxy, and interceptors in the order PrefixPathInterceptor, MinePortInterceptor, then logging.
 * getInstance creates the manager once, and getClient stores a path prefix in a static field and
 * returns that same client for any prefix. The nested ForbiddenInterceptor attaches the auth token
 * and device headers to each request it handles. It then reads the JSON reply and posts
 * ActivityHomeFinish on the EventBus when the body carries code 401.
 */
package com.sellatec.com.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.logger.Level;
import com.sellatec.com.network.logger.LoggingInterceptor;
import com.sellatec.com.tools.tool.ToolApp;
import com.sellatec.com.ui.mine.event.ActivityHomeFinish;

import java.io.IOException;
import java.net.Proxy;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求管理 单例模式
 */
public class OkHttpManager {
  private static OkHttpManager instance;
  /**
   * Built once by the constructor and returned by every getClient call whatever prefix is passed.
   */
  private static OkHttpClient client;
  /**
   * Written by getClient; null is stored as the empty string.
   */
  private static String prefix = "";

  //日志开关
  private boolean loggingEnabled = true;

  private OkHttpManager() {
    // Interceptors run in the order added, and PrefixPathInterceptor proceeds with its rewritten
    // request, so later interceptors and the logger see the prefixed URL.
    OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder()
        //写入超时
        .writeTimeout(30, TimeUnit.SECONDS)
        //读取超时
        .readTimeout(30, TimeUnit.SECONDS)
        //连接超时
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(new PrefixPathInterceptor());
    // NO_PROXY sends connections directly, ignoring any system proxy.
    clientBuilder.proxy(Proxy.NO_PROXY);

    clientBuilder.addInterceptor(new MinePortInterceptor());
    // loggingEnabled is initialised to true before the constructor body runs and is never changed,
    // so the logging interceptor is always added.
    if (loggingEnabled) {
      clientBuilder.addInterceptor(new LoggingInterceptor.Builder()
          .setEnabled(true)
          .setLevel(Level.BASIC)
          .setPriority(4)
          .setRequestTag("Request")
          .setResponseTag("Response")
          .build());
    }

    client = clientBuilder.build();
  }

  /**
   * Double-checked locking: the unsynchronised check skips the lock once the instance exists, and
   * the second check inside the lock stops two threads each building one.
   */
  public static OkHttpManager getInstance() {
    if (instance == null) {
      synchronized (OkHttpManager.class) {
        if (instance == null) {
          instance = new OkHttpManager();
        }
      }
    }
    return instance;
  }

  public OkHttpClient getClient(String prefix) {
    this.prefix = prefix;
    if (prefix == null) {
      this.prefix = "";
    }
    return client;
  }

  /**
   * 请求拦截器、所有请求加入默认参数，例如token等
   */
  public static class ForbiddenInterceptor implements Interceptor {

    /**
     * A ResponseBody can be consumed only once, so the body is read into a string, inspected, and
     * then wrapped in a new body. Input that is not valid JSON is caught and leaves json null, so
     * no event is posted. Example: {"code":401} posts ActivityHomeFinish, while {"code":200}
     * passes through unchanged.
     */
    private Response handleUnauthorized(Response response) throws IOException {
      if (response == null || response.body() == null) {
        return response;
      }
      ResponseBody body = response.body();
      String reponseStr = body.string();
      Gson gson = new Gson();
      JsonObject json = null;
      try {
        json = gson.fromJson(reponseStr, JsonObject.class);
      } catch (JsonParseException e) {
        json = null;
      }
      if (json != null && json.has("code")) {
        int err = json.get("code").getAsInt();

        if (err == 401) {
          EventBus.getDefault().post(new ActivityHomeFinish());
        }
      }

      //响应体已被读取，用相同内容重建响应
      return response.newBuilder()
          .body(ResponseBody.create(body.contentType(), reponseStr))
          .build();
    }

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

      if (!UserConfig.getInstance().getUserToken().isEmpty()) {
        builder.header("Authorization", "Bearer " + UserConfig.getInstance().getUserToken());
      }
      builder.header("Accept-Language", Locale.getDefault().getLanguage());
      builder.header("deviceType", "0");
      builder.header("type", "0");
      builder.header("channel", "a-1-1");
      // With brand B, model M and system version V the value is "B(M)&V".
      builder.header("deviceInfo", (ToolApp.getDevicesBrand() + "(" + ToolApp.getSysModel()).toString() + ")&" + ToolApp.getSysVersion());
      builder.header("deviceId", UserConfig.getInstance().getDeviceId());
      builder.header("version", UserConfig.getInstance().getVersionName());
      builder.header("domain", "service.example");
      Response response = chain.proceed(builder.build());

      // Runs after the server has replied, so the 401 check applies to every response this
      // interceptor returns.
      Response checkedResponse = handleUnauthorized(response);

      return checkedResponse;


    }

  }
}
