/*
 * Converts a length in dp to whole pixels using the display density of the context's resources.
 */
package com.sellatec.com.tools.tool;

import android.content.Context;

/**
 * 说明：尺寸转换Tool
 */
public class ToolSize {

    public static int dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }
}
