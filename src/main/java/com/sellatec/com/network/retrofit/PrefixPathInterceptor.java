/*
 * Lets a request opt into a path prefix through two headers: need_prefix_path set to "true" and
 * prefix_path holding the prefix. When both are present, the prefix is put in front of the encoded
 * path and both headers are removed before the request continues down the chain.
 */
package com.sellatec.com.network.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PrefixPathInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String needAddPrefix = request.header("need_prefix_path");
    String dynamicUrl = request.header("prefix_path");
    // If either header is missing or empty, the request is sent unchanged.
    if (TextUtils.isEmpty(needAddPrefix) || TextUtils.isEmpty(dynamicUrl)) {
      try {
        return chain.proceed(request);
      } catch (ConnectException e) {
        // 连接失败时继续向下执行，重新发起请求
      } catch (JsonSyntaxException e) {
        // Parse failures are rethrown as IOException, the only checked type intercept declares.
        throw new IOException("Failed to parse response", e);
      } catch (NullPointerException e) {
        throw new IOException("Failed to parse response", e);
      }

    }
    // On the ConnectException fall-through, an empty flag header parses as false, so the same
    // request is sent once more. parseBoolean also gives false for any text other than a
    // case-insensitive "true".
    boolean needPrefix = Boolean.parseBoolean(needAddPrefix);
    if (!needPrefix) {
      return chain.proceed(request);
    }
    //在路径前插入前缀
    HttpUrl oldUrl = request.url();
    String url = oldUrl.toString();
    String path = oldUrl.encodedPath();
    // Example: path "/user/info" with prefix_path "/v2" becomes "/v2/user/info"; OkHttp requires
    // the resulting encoded path to begin with "/".
    String newUrl = oldUrl.newBuilder().encodedPath(dynamicUrl + path).build().toString();
    // Both control headers are removed so the server never receives them.
    Request newRequest = request.newBuilder().removeHeader("need_prefix_path").removeHeader("prefix_path").url(newUrl).build();
    return chain.proceed(newRequest);

  }
}
