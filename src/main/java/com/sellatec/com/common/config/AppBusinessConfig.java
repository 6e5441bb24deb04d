/*
 * Singleton wrapper over a private preferences file that holds app-wide flags such as whether the
 * guide was shown. getInstance builds the store and the instance together. markGuideShown stages
 * false and hands the apply to the io scheduler. isFirstShowGuide reads true until false is
 * stored.
 */
package com.sellatec.com.common.config;

import android.content.Context;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.tool.ToolSp;

import io.reactivex.schedulers.Schedulers;

public class AppBusinessConfig {

    private static ToolSp prefs;
    private static AppBusinessConfig instance;

    private AppBusinessConfig() {
    }

    public static synchronized AppBusinessConfig getInstance() {
        // If either one is null, both are rebuilt, so an instance is only ever handed out after
        // the static store has been opened.
        if (instance == null || prefs == null) {
            prefs = new ToolSp(ApplicationBase.getAppContext(), "app_business_config.preferences", Context.MODE_PRIVATE);
            instance = new AppBusinessConfig();
        }
        return instance;
    }

    private static void commitPrefs() {
        prefs.apply();
    }

    // 是否首次展示引导页
    private static final String KEY_FIRST_SHOW_GUIDE = "key_first_show_guide";
    public boolean isFirstShowGuide() {
        return prefs.getBoolean(KEY_FIRST_SHOW_GUIDE, true);
    }
    public void commitPrefsAsync() {
        // Callers return before apply() runs on Schedulers.io().
        Schedulers.io().scheduleDirect(() -> {
            AppBusinessConfig.commitPrefs();
        });
    }

    /**
     * 标记引导页已展示
     */
    public void markGuideShown() {
        prefs.setBoolean(KEY_FIRST_SHOW_GUIDE, false);
        commitPrefsAsync();
    }
    
}
