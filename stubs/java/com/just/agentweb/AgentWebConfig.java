// Stand-in for the AgentWeb library: hosts a WebView in the given parent, loads the URL and carries the JS interfaces.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Deletes the WebView caches under the app's cache directory. */
    public static void clearDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        delete(new File(cacheDir, "org.chromium.android_webview"));
        delete(new File(cacheDir, "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
