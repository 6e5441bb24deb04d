package com.sellatec.com.tools.tool;

import java.io.File;

/**
 * 说明：文件Tool
 */
public class ToolFile {

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    private static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
