/*
 * Holds a context and declares the callback that receives a checked state.
 */
package com.sellatec.com.ui.livingroom.helper;

import android.content.Context;

public class ApplyAnchorHelper {
    Context context;
    public interface OnCheckRes{
        void onCheckState(int state);
    }
}
