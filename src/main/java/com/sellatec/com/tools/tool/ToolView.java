/*
 * Static helpers that set visibility, backgrounds, click listeners, tags, text and text colour on
 * Android views. Every helper checks its arguments for null and then does nothing, so callers can
 * pass views that may be missing from the current layout without guarding them. The varargs
 * helpers loop over the views and skip null entries one by one. hideView and showView both go
 * through setVisibility. The colour helpers turn a colour resource ID (via ContextCompat) or a hex
 * string into an ARGB int before applying it.
 */
package com.sellatec.com.tools.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 说明：控件赋值Tool
 * 例如：TextView、View、ImageView等通用的控件处理方法
 */
public interface ToolView {

    /**
     * Source-retention IntDef. Lint limits visibility arguments to GONE, INVISIBLE or VISIBLE, but
     * nothing is checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.GONE, View.INVISIBLE, View.VISIBLE})
    @interface ViewVisibility {
    }

    /**
     * 隐藏View，此方法是 setVisibility(View.GONE) 的快捷调用
     *
     * @param views View
     */
    static void hideView(@Nullable View... views) {
        // GONE also removes the view from layout measurement, unlike INVISIBLE, which keeps its
        // space.
        setVisibility(View.GONE, views);
    }

    /**
     * 设置View的背景颜色
     *
     * @param view  控件
     * @param color 颜色
     */
    static void setBackgroundColor(@Nullable View view, @ColorRes int color) {
        if (view != null) {
            // color is a colour resource ID, not an ARGB value. ContextCompat.getColor resolves it
            // through the view's own context, so passing a raw colour such as 0xFFFF0000 would not
            // resolve to a resource.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        }
    }

    /**
     * 设置View背景
     *
     * @param view     View
     * @param resource 要设置的背景
     */
    static void setBackgroundResource(@Nullable View view, @DrawableRes int resource) {
        if (view != null) {
            view.setBackgroundResource(resource);
        }
    }

    /**
     * 设置View点击事件
     *
     * @param listener 监听器
     * @param views    要设置监听器的View
     */
    static void setOnClickListener(@Nullable View.OnClickListener listener, @Nullable View... views) {
        // A null listener makes this return early, so this helper cannot clear listeners that are
        // already set.
        if (views == null || views.length <= 0 || listener == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置View的Tag
     *
     * @param view View
     * @param tag  Tag Object
     */
    static void setTag(@Nullable View view, @Nullable Object tag) {
        // A null tag is ignored, so an existing tag cannot be cleared through this overload.
        if (view != null && tag != null) {
            view.setTag(tag);
        }
    }

    /**
     * 设置TextView的Text
     *
     * @param textView TextView
     * @param text     显示的文本，例如：String、CharSequence或字符串资源ID
     */
    static void setText(@Nullable TextView textView, @Nullable Object text) {
        if (textView != null && text != null) {
            if (text instanceof String) {
                textView.setText((String) text);
            } else if (text instanceof CharSequence) {
                textView.setText((CharSequence) text);
            } else if (text instanceof Integer) {
                // An Integer is treated as a string resource ID. If setText(int) throws, for
                // example for an unknown ID, the stack trace is printed and the text stays
                // unchanged. Other types, such as Long, are ignored silently.
                try {
                    textView.setText((Integer) text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置TextView的字体颜色
     *
     * @param context    Context
     * @param colorResId Color
     * @param textViews  TextView
     */
    static void setTextColor(@Nullable Context context, @ColorRes int colorResId, @Nullable TextView... textViews) {
        if (context == null || textViews == null || textViews.length == 0) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                // The colour resource is resolved again for every non-null view; all views receive
                // the same colour.
                textView.setTextColor(ContextCompat.getColor(context, colorResId));
            }
        }
    }

    /**
     * 设置View的可见性
     *
     * @param visibility int
     * @param views      View
     */
    static void setVisibility(@ViewVisibility int visibility, @Nullable View... views) {
        // views is null only when the caller passes an explicit null array. An empty varargs call
        // gives length 0.
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 显示View，此方法是 setVisibility(View.VISIBLE) 的快捷调用
     *
     * @param views View
     */
    static void showView(@Nullable View... views) {
        setVisibility(View.VISIBLE, views);
    }

    //========================================另一种设置Tag的方式，Tag为ID===========================================================================

    /**
     * 设置View的Tag
     *
     * @param view     View
     * @param tagResId 为什么是ID？因为需要确保Tag的唯一性
     * @see IdRes
     */
    static void setTag(@Nullable View view, @IdRes int tagResId, @Nullable Object tag) {
        // View.setTag(int, Object) 要求key是应用资源ID，最高8位（包ID）为0或1的id不能使用
        int cp = tagResId >>> 24; // cp为ID值的最高8位
        // The unsigned shift keeps cp between 0 and 255. For example, 0x7F0A0001 >>> 24 = 127,
        // which passes and sets the tag. 0x01020000 >>> 24 = 1, which fails, so the call does
        // nothing.
        if (view != null && tag != null && cp >= 2) {
            view.setTag(tagResId, tag);
        }
    }

    /**
     * 设置TextView的字体颜色
     *
     * @param hexColor  HexColor，例如：#FFFFFF 或者 ARGB值，例如：#00FFFFFF
     * @param textViews TextView
     */
    static void setTextColor(@Size String hexColor, @Nullable TextView... textViews) {
        if (ToolText.isEmptyOrNull(hexColor) || textViews == null || textViews.length == 0) {
            return;
        }
        // Only "#RRGGBB" (length 7) or "#AARRGGBB" (length 9) reach parseColor. "FFFFFF", "#FFF"
        // and colour names such as "red" are ignored silently.
        if (hexColor.charAt(0) == '#' && (hexColor.length() == 7 || hexColor.length() == 9)) {
            int color = Color.parseColor(hexColor);
            for (TextView textView : textViews) {
                if (textView != null) {
                    textView.setTextColor(color);
                }
            }
        }
    }
}
