/*
 * Two static helpers: one reads a value from the application's manifest meta-data and returns it
 * as text, the other reports whether a path names an existing regular file.
 */
package com.sellatec.com.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

public class AuthUtil {
    /**
     * 从manifest中获取定义metadata值
     * @param context 上下文
     * @param name 获取key的名称
     * @param defaultValue  未找到时的默认返回值
     * @return
     */
    public static String getMetaDataValue(Context context, String name, String defaultValue) {
        // Stays null unless a meta-data entry is found; any exception from the package lookup is
        // swallowed, so a missing package and a missing key both end in defaultValue.
        Object appInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    appInfo = applicationInfo.metaData.get(name);
                }
            }
        } catch (Exception e) {

        }

        // A non-string entry, such as an integer 5, comes back as "5" through String.valueOf.
        return appInfo != null ? String.valueOf(appInfo) : defaultValue;
    }

    /**
     * 判断文件是否存在
     * @param file
     * @return
     */
    public static boolean isFileExisted(String file){
        // A null or empty path gives false, and so does a directory path, because isFile must also
        // hold.
        if(TextUtils.isEmpty(file)){
            return false;
        }

        File f = new File(file);
        if(f.isFile() && f.exists()){
            return true;
        }
        return false;
    }
}
