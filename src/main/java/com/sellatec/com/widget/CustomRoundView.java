package com.sellatec.com.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view under the name the layouts and adapters use; the corners come from the
 * crv_* attributes that CustomRoundAngleImageView reads.
 */
public class CustomRoundView extends CustomRoundAngleImageView {

    public CustomRoundView(Context context) {
        super(context);
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
