/*
 * Downloads a URL with one shared OkHttp client into a file in the given folder, named after the
 * last path segment of the URL. The call runs asynchronously, and the listener's callbacks run on
 * OkHttp's background thread, so UI code must switch threads itself. Progress is reported while
 * the bytes are copied, and success or failure is reported with the target path.
 */
package com.sellatec.com.tools.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 说明：文件下载，写入目标目录，文件名取自 URL
 */
public class DownloadUtil {

    /**
     * Created lazily on the first get(), which is synchronized so that threads share one instance
     * and its client.
     */
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * @return the last path segment of the URL, or null when there is none
     */
    public String getNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * Downloads url into saveDir on OkHttp's thread. The listener gets the absolute path of the
     * saved file.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // If the URL has no path segment, String.valueOf turns the null name into the file name
        // "null".
        final File file = new File(saveDir, String.valueOf(getNameFromUrl(url)));
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures still report the target path, even though no file was written.
                listener.onDownloadFailed(file.getAbsolutePath());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx reply or a missing body closes the response to free the connection,
                // and no file is created.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(file.getAbsolutePath());
                    return;
                }
                // contentLength is -1 when the size is unknown; in that case no progress is sent.
                long total = body.contentLength();
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    long sum = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps precision, and long arithmetic
                            // avoids overflow; for example, 4096 of 8192 bytes gives 50.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    out.flush();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    // The partly written file is removed, so a broken download does not remain
                    // under the final name.
                    file.delete();
                    listener.onDownloadFailed(file.getAbsolutePath());
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(String path);
    }
}
