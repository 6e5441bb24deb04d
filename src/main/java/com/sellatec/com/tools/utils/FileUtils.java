package com.sellatec.com.tools.utils;

import android.content.Context;

import java.io.File;

/**
 * 说明：文件路径
 */
public class FileUtils {

    /**
     * @return the folder for downloaded resource models of this version, created if missing; null
     * when it cannot be created
     */
    public static String getModelPath(Context context, String version) {
        File dir = new File(context.getFilesDir(), "model" + File.separator + version);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
