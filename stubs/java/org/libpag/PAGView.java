// Stand-in for libpag's PAGView (its renderer is native): keeps file, repeat count and play state and calls the listeners; draws nothing.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final String ASSETS_PREFIX = "assets://";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private String path;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PAGViewListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(PAGViewListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private List<PAGViewListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Loads a file path, or an asset as "assets://name". Returns false, keeping no file, when it
     * cannot be read.
     */
    public boolean setPath(String path) {
        stop();
        if (path == null || !readable(path)) {
            this.path = null;
            return false;
        }
        this.path = path;
        return true;
    }

    private boolean readable(String path) {
        if (path.startsWith(ASSETS_PREFIX)) {
            try (InputStream ignored = getContext().getAssets().open(path.substring(ASSETS_PREFIX.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    public String getPath() {
        return path;
    }

    /** Times the animation plays; 0 or less repeats it without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starts playing the loaded file. The frames are not decoded, so each pass takes no time: a
     * counted run ends at once, an endless one stays playing until stop.
     */
    public void play() {
        if (playing || path == null) {
            return;
        }
        playing = true;
        mainHandler.post(() -> {
            if (!playing) {
                return;
            }
            for (PAGViewListener listener : snapshot()) {
                listener.onAnimationStart(this);
            }
            if (repeatCount <= 0) {
                return;
            }
            for (int i = 1; i < repeatCount; i++) {
                for (PAGViewListener listener : snapshot()) {
                    listener.onAnimationRepeat(this);
                }
            }
            playing = false;
            for (PAGViewListener listener : snapshot()) {
                listener.onAnimationUpdate(this);
                listener.onAnimationEnd(this);
            }
        });
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : snapshot()) {
            listener.onAnimationCancel(this);
        }
    }
}
