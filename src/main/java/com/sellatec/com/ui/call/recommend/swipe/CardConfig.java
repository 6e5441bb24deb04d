package com.sellatec.com.ui.call.recommend.swipe;

import android.content.Context;
import android.util.TypedValue;

/**
 * Shape of the stacked recommend cards: how many are shown, how much smaller and how far up each
 * lower card sits.
 */
public class CardConfig {

    /** Cards laid out at once; the ones below the last shown keep its place. */
    public static int MAX_SHOW_COUNT;
    /** Scale lost per level down the stack. */
    public static float SCALE_GAP;
    /** Pixels each level down the stack is moved up. */
    public static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        MAX_SHOW_COUNT = 4;
        SCALE_GAP = 0.05f;
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
