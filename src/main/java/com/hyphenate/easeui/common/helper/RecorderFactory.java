/*
 * Creates a MediaRecorder bound to the given Context through one static factory method.
 */
package com.hyphenate.easeui.common.helper;

import android.content.Context;
import android.media.MediaRecorder;

public abstract class RecorderFactory {

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }
}
