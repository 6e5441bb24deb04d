// Stand-in for the SVGAPlayer library: loads the file and keeps playback state and callbacks; draws no frames.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * There is no pauseAnimation, so SVGACallback.onPause is never called, unlike SVGAPlayer, whose
 * pauseAnimation stops playback and reports onPause.
 */
public class SVGAImageView extends ImageView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    /**
     * XML attributes such as source, autoPlay and loopCount are not read here, unlike SVGAPlayer,
     * which loads and applies them.
     */
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Number of times the animation plays; 0 repeats it without end. */
    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGAVideoEntity getVideoItem() {
        SVGADrawable drawable = svgaDrawable();
        return drawable == null ? null : drawable.getVideoItem();
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, new SVGADynamicEntity()));
    }

    public boolean isAnimating() {
        return animating;
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void startAnimation() {
        play(0);
    }

    /** Shows the frame and, when andPlay is set, plays on from it. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        int last = Math.max(0, drawable.getVideoItem().getFrames() - 1);
        int target = Math.max(0, Math.min(frame, last));
        drawable.setCurrentFrame(target);
        if (andPlay) {
            play(target);
        } else if (callback != null) {
            callback.onStep(target, drawable.getVideoItem().getFrames() == 0 ? 0 : (target + 1) / (double) drawable.getVideoItem().getFrames());
        }
    }

    private void play(int fromFrame) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        SVGAVideoEntity video = drawable.getVideoItem();
        int frames = video.getFrames();
        animating = true;
        if (video.durationMillis() == 0) {
            // Nothing to step through: a counted run ends at once, an endless one just stays on.
            if (loops > 0) {
                mainHandler.post(() -> {
                    if (animating && animator == null) {
                        finish();
                    }
                });
            }
            return;
        }
        ValueAnimator running = ValueAnimator.ofInt(fromFrame, frames - 1);
        running.setInterpolator(new LinearInterpolator());
        running.setDuration(video.durationMillis() * (frames - fromFrame) / frames);
        running.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        running.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        running.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animator == animation) {
                    animator = null;
                    finish();
                }
            }
        });
        animator = running;
        running.start();
    }

    private void finish() {
        animating = false;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    private void stopAnimator() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }

    /** Stops playback, clearing the frames when clearsAfterStop is set. */
    public void stopAnimation() {
        stopAnimator();
        animating = false;
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
    }

    /** Stops playback and drops the animation. */
    public void clear() {
        stopAnimator();
        animating = false;
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
        animating = false;
    }
}
