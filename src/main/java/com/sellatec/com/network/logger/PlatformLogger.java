/*
 * A Logger that forwards each message at the given level to OkHttp's Platform logger and ignores
 * the tag.
 */
package com.sellatec.com.network.logger;

import okhttp3.internal.platform.Platform;

class PlatformLogger implements Logger {

    @Override
    public void log(int level, String tag, String message) {
        // Delegate to OkHttp's platform logger
        Platform.get().log(message, level, null);
    }

}
