/*
 * An OkHttp interceptor that merges headers configured in its Builder into each request. When
 * enabled, it also logs the request and the response through Printer, together with the call's
 * duration. enabled is copied when the interceptor is built, but headers and level are read from
 * the Builder on every request. A text response body is read in full, formatted, and replaced by a
 * new body, because the original stream can be read only once. A binary response is logged without
 * its body and returned unchanged.
 */
package com.sellatec.com.network.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    private boolean enabled;
    private Builder builder;

    /**
     * 根据Content-Type, 判断是否是文本类型
     *
     * @param subtype
     * @return true: text, false: not text
     */
    private boolean isTextual(String subtype) {
        // A null subtype, from a missing body or missing content type, counts as binary.
        if(subtype == null) return false;
        // Substring matching means subtypes such as "vnd.api+json" or "xhtml+xml" also count as
        // text.
        if (subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain") || subtype.contains("html"))
            return true;

        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        Request request;
        // process headers
        if(builder.getHeaders().size() > 0) {
            Headers headers = originRequest.headers();
            Iterator<String> iterator = headers.names().iterator();

            Request.Builder newRequestBuilder = originRequest.newBuilder();
            // headers() replaces all headers with the configured ones. For each distinct original
            // name, headers.get returns the last value, which is then appended after any
            // configured header of that name.
            newRequestBuilder.headers(this.builder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                newRequestBuilder.addHeader(name, headers.get(name));
            }
            request = newRequestBuilder.build();
        } else {
            request =  originRequest;
        }

        // Headers are merged even when logging is off; only the printing is skipped.
        if(!enabled || builder.getLevel() == Level.NONE) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        String requestSubtype = null;
        if (requestBody != null && requestBody.contentType() != null) {
            requestSubtype = requestBody.contentType().subtype();
        }

        if (isTextual(requestSubtype)) {
            Printer.printTextRequest(builder, request);
        } else {
            Printer.printBinaryRequest(builder, request);
        }

        // Only chain.proceed is timed, so the printing above is not counted in responseTime.
        long st = System.nanoTime();
        Response response = chain.proceed(request);
        long responseTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - st);

        List<String> segmentList = request.url().encodedPathSegments();
        String header = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();
        String message = response.message();

        ResponseBody responseBody = response.body();

        MediaType responseContentType = responseBody.contentType();
        String responseSubtype = responseContentType != null ? responseContentType.subtype() : null;
        if (isTextual(responseSubtype)) {
            // string() reads and closes the original body, so the formatted text is all that
            // downstream code can read from here on.
            String bodyString = Printer.formatBody(responseBody.string());

            String url = response.request().url().toString();
            Printer.printTextResponse(builder, responseTime, isSuccessful, code,
                    header, bodyString, segmentList, message,
                    url);

            // A new body with the same media type replaces the consumed one; downstream code
            // receives the formatted string, not the raw bytes.
            ResponseBody resBody = ResponseBody.create(responseContentType, bodyString);
            return response.newBuilder().body(resBody).build();
        } else {
            // Binary bodies are never read, so the original response is returned untouched.
            Printer.printBinaryResponse(builder, responseTime, isSuccessful,
                    code, header, segmentList, message);
        }

        return response;
    }

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.enabled = builder.enabled;
    }

    public static class Builder {

        /**
         * getSimpleName gives "LoggingInterceptor", whose first 8 characters make the tag
         * "LoggingI".
         */
        private static String defaultTag = LoggingInterceptor.class.getSimpleName().substring(0, 8);
        private int priority = Log.INFO; // default use Log.INFO
        /**
         * Defaults to false, so nothing is logged until setEnabled(true) is called before build.
         */
        private boolean enabled;
        private String requestTag;
        private String responseTag;
        /**
         * The default level is BASIC, which is not NONE, so enabling alone is enough to turn on
         * logging.
         */
        private Level level = Level.BASIC;
        private Logger logger;
        private Headers.Builder headersBuilder = new Headers.Builder();

        /**
         * build logging interceptor
         *
         * @return logging interceptor
         */
        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        Headers getHeaders() {
            return headersBuilder.build();
        }

        Level getLevel() {
            return level;
        }

        Logger getLogger() {
            return logger;
        }

        /**
         * according to request/response return OkHttp tag
         *
         * @param isRequest
         */
        String getTag(boolean isRequest) {
            // Falls back to defaultTag when the tag for that direction is null or empty.
            if (isRequest) {
                if (!TextUtils.isEmpty(requestTag)) {
                    return requestTag;
                }
            } else {
                if (!TextUtils.isEmpty(this.responseTag)) {
                    return this.responseTag;
                }
            }

            return defaultTag;
        }

        int getPriority() {
            return priority;
        }


        /**
         * set default log level
         *
         * @param priority
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * control whether {@link LoggingInterceptor} is enabled
         *
         * @param enabled <ul>
         *                  <li>true: {@link LoggingInterceptor} is enabled</li>
         *                  <li>false: default value, {@link LoggingInterceptor} is disabled</li>
         *                </ul>
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * set request OkHttp tag
         *
         * @param tag OkHttp tag
         */
        public Builder setRequestTag(String tag) {
            requestTag = tag;
            return this;
        }

        /**
         * set response OkHttp tag
         *
         * @param tag OkHttp tag
         */
        public Builder setResponseTag(String tag) {
            responseTag = tag;
            return this;
        }

        /**
         * set log level
         *
         * @param level
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }
    }
}
