// Stand-in for the Hyphenate chat SDK: log that also keeps its lines in a file for compressLogs.
package com.hyphenate.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class EMLog {
    private static File logFile;

    public static synchronized void setLogFile(File file) {
        logFile = file;
    }

    public static synchronized File getLogFile() {
        return logFile;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        write("D", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        write("E", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        if (logFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(System.currentTimeMillis() + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("EMLog", "write failed", e);
        }
    }
}
