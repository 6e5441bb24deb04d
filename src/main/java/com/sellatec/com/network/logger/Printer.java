/*
 * Builds the log text for one request or response and writes it through print. Each print method
 * first builds a head: url and method for requests, or path, success flag, time and status for
 * responses. Depending on the builder's level, it then appends a body, a body-omitted note, or
 * nothing; headers join the head at HEADERS and BODY. Request bodies are read by writing them into
 * a buffer, and JSON request bodies are re-indented before printing.
 */
package com.sellatec.com.network.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Formats requests and responses for LoggingInterceptor. BASIC prints the url, method, status and
 * time; HEADERS adds the headers; BODY adds the headers and the body. Output goes to the builder's
 * Logger, or to android.util.Log when none is set.
 */
class Printer {
    private static final int JSON_INDENT = 3;
    private static final String LINE_SEPARATOR = "\n";

    private Printer() {
    }

    /**
     * Indents a JSON object or array; any other text is returned unchanged.
     */
    static String formatBody(String msg) {
        // A null message is trimmed as an empty string so the startsWith checks can run, and null
        // is then returned. For example, {"a":1} comes back as a multi-line object indented by
        // three spaces per level.
        String trimmed = msg == null ? "" : msg.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(JSON_INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            // not JSON after all: printed as it came
        }
        // Reached for non-JSON text and for text that starts like JSON but fails to parse; the
        // untrimmed original is returned.
        return msg;
    }

    static void printTextRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() == Level.BODY) {
            sb.append(LINE_SEPARATOR).append("Body:").append(LINE_SEPARATOR)
                    .append(formatBody(bodyToString(request)));
        }
        print(builder, true, sb.toString());
    }

    static void printBinaryRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = requestHead(builder, request);
        if (builder.getLevel() == Level.BODY) {
            sb.append(LINE_SEPARATOR).append("Omitted request body");
        }
        print(builder, true, sb.toString());
    }

    static void printTextResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, String bodyString, List<String> segments,
                                  String message, String responseUrl) {
        StringBuilder sb = responseHead(builder, chainMs, isSuccessful, code, headers, segments, message);
        // The URL is inserted in front after the head is built, so it becomes the first line of
        // the response log.
        sb.insert(0, "URL: " + responseUrl + LINE_SEPARATOR);
        if (builder.getLevel() == Level.BODY) {
            // Unlike the request path, the response body is appended as given, with no JSON
            // indentation here.
            sb.append(LINE_SEPARATOR).append("Body:").append(LINE_SEPARATOR).append(bodyString);
        }
        print(builder, false, sb.toString());
    }

    static void printBinaryResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                    int code, String headers, List<String> segments, String message) {
        StringBuilder sb = responseHead(builder, chainMs, isSuccessful, code, headers, segments, message);
        if (builder.getLevel() == Level.BODY) {
            sb.append(LINE_SEPARATOR).append("Omitted response body");
        }
        print(builder, false, sb.toString());
    }

    private static StringBuilder requestHead(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder sb = new StringBuilder();
        // The head always has the URL and the method, for example "Method: @GET".
        sb.append("URL: ").append(request.url()).append(LINE_SEPARATOR)
                .append("Method: @").append(request.method());
        if (builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) {
            String headers = request.headers().toString();
            // A request without headers gets no "Headers:" section.
            if (!headers.isEmpty()) {
                sb.append(LINE_SEPARATOR).append("Headers:").append(LINE_SEPARATOR).append(headers);
            }
        }
        return sb;
    }

    private static StringBuilder responseHead(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                              int code, String headers, List<String> segments, String message) {
        StringBuilder sb = new StringBuilder();
        // Segments are joined into a path: ["api", "room"] gives "/api/room", and an empty list
        // gives just "/".
        sb.append("/").append(String.join("/", segments)).append(" - is success : ").append(isSuccessful)
                .append(" - Received in: ").append(chainMs).append("ms").append(LINE_SEPARATOR)
                .append("Status Code: ").append(code).append(" / ").append(message);
        if ((builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) && headers != null
                && !headers.isEmpty()) {
            sb.append(LINE_SEPARATOR).append("Headers:").append(LINE_SEPARATOR).append(headers);
        }
        return sb;
    }

    private static String bodyToString(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            // writeTo serializes the body into an in-memory buffer, which is then decoded as
            // UTF-8.
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // A failed write is shown in the log as a small JSON object carrying the exception
            // message.
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    private static void print(LoggingInterceptor.Builder builder, boolean isRequest, String msg) {
        // The builder supplies the tag, chosen separately for requests and responses, and the
        // priority. A custom Logger replaces android.util.Log when one is set.
        String tag = builder.getTag(isRequest);
        if (builder.getLogger() != null) {
            builder.getLogger().log(builder.getPriority(), tag, msg);
        } else {
            Log.println(builder.getPriority(), tag, msg);
        }
    }
}
