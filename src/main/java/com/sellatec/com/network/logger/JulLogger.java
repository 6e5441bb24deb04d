package com.sellatec.com.network.logger;

import android.util.Log;

/**
 * Routes messages through java.util.logging under a logger named after the tag.
 */
class JulLogger {

    static void logToJul(int level, String tag, String message) {
        // Android INFO priority maps to JUL INFO, every other priority to WARNING
        java.util.logging.Logger.getLogger(tag).log(level == Log.INFO ? java.util.logging.Level.INFO : java.util.logging.Level.WARNING, message);
    }

}
