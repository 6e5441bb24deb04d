// Stand-in for the VAP animation player (its decoder is native/GL): keeps file and play state and calls the listener; draws nothing.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {

    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private File file;
    private boolean running;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public boolean isRunning() {
        return running;
    }

    /** The video is not decoded, so it completes at once; an unreadable file fails. */
    public void startPlay(File file) {
        final IAnimListener listener = animListener;
        if (file == null || !file.isFile() || !file.canRead()) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, "cannot read " + file);
                }
            });
            return;
        }
        this.file = file;
        running = true;
        mainHandler.post(() -> {
            if (!running || this.file != file) {
                return;
            }
            if (listener != null) {
                listener.onVideoStart();
            }
            running = false;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            }
        });
    }

    /** Stops the current video. */
    public void stopPlay() {
        if (!running) {
            return;
        }
        running = false;
        file = null;
        if (animListener != null) {
            animListener.onVideoDestroy();
        }
    }
}
