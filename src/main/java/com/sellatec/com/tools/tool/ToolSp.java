/*
 * Wraps one named SharedPreferences file and a single editor that the constructor opens on it. The
 * set methods stage values on that shared editor and return this, so calls can be chained; nothing
 * is stored until apply() or commit() is called. The getters read the stored file directly, so
 * they do not see values that have been staged but not yet written.
 */
package com.sellatec.com.tools.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明：SharedPreferences Tool
 * The setters stage values in one editor and return this; apply() or commit() writes them.
 */
public class ToolSp {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    /**
     * The editor is held for the life of the instance and is written only by apply(), commit() or
     * clearAll(), so the lint check for an edit without a commit is suppressed.
     */
    @SuppressLint("CommitPrefEdits")
    public ToolSp(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public ToolSp setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public ToolSp setString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public ToolSp setInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public ToolSp setLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * A missing key reads as an empty string rather than null.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * A missing key reads as 0.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void apply() {
        editor.apply();
    }

    /**
     * Writes synchronously and returns whether the write succeeded, unlike apply(), which writes
     * in the background and reports nothing.
     */
    public boolean commit() {
        return editor.commit();
    }

    /**
     * Removes every value; with commitNow the removal is written before this returns, else it is
     * applied in the background.
     */
    public void clearAll(boolean commitNow) {
        // Values staged earlier on the shared editor are written in the same write, and Android
        // applies clear before the staged puts, so those values survive the clear.
        editor.clear();
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
