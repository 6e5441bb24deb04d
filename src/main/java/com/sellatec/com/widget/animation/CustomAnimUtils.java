/*
 * Loads the two gift-screen animations from XML resources and returns them cast to the Java type
 * each resource is expected to inflate to.
 */
package com.sellatec.com.widget.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.sellatec.com.R;

public class CustomAnimUtils {

    public static Animation createTopInAnimation(Context mContext) {
        // The cast requires the screen_gift_top_in resource to inflate to a single translate
        // animation; any other root element throws ClassCastException here.
        return (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.screen_gift_top_in);
    }

    public static AnimationSet createTopOutAnimation(Context mContext) {
        // The screen_gift_top_out resource must have a set as its root, or this cast throws
        // ClassCastException.
        return (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.screen_gift_top_out);
    }
}
