/*
 * Converts dp to pixels for the context's display.
 */
package com.sellatec.com.tools.tool;

import android.content.Context;
import android.util.TypedValue;

/**
 * 说明：显示单位Tool
 */
public class ToolDisplay {

    public static float dip2Px(Context context, float dip) {
        // Multiplies by the screen density, so 16dp at density 2.0 gives 32px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
