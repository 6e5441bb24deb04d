/*
 * Plays large animated gift effects one at a time in a SimpleDraweeView using Fresco. showGift
 * plays a gift at once when nothing is animating and otherwise puts it in a GiftQueue. Once an
 * image finishes loading, its animation starts and hideRunnable is posted on the main handler
 * after the gift's act_times delay in milliseconds. That runnable hides the view and plays the
 * next queued gift. hideGift stops the animation, cancels the pending runnable and can drop the
 * view reference.
 */
package com.sellatec.com.ui.gift;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableSupport;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.ValueAnimator;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.tools.other.MainHandler;
import com.sellatec.com.tools.tool.ToolText;

public class BigGiftHelper {

    private SimpleDraweeView giftView;
    private ValueAnimator animator;
    private Animatable animatable;
    private GiftQueue giftQueue;
    private ActivityBaseBusiness activity;
    /**
     * Runs after a gift's display time. It clears the current effect and, if gifts are waiting,
     * takes the next one from the queue and plays it, so queued gifts play in sequence.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideGift(false);
            if (!isQueueEmpty()) {
                try {
                    playGift(giftQueue.takeNext());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public BigGiftHelper(ActivityBaseBusiness activity, SimpleDraweeView giftView) {
        giftQueue = new GiftQueue();
        this.activity = activity;
        this.giftView = giftView;
    }

    private boolean hasActUrl(DataBean bean) {
        return ToolText.isNotEmpty(bean.getAct_url());
    }

    private boolean isQueueEmpty() {
        // Treated as empty when no queue exists.
        return giftQueue == null || giftQueue.isEmpty();
    }

    private boolean isAnimating() {
        // The queue-or-play choice rests on this check. When the loaded image gives no Animatable,
        // or its animation has stopped, a new gift plays at once instead of waiting.
        return animatable != null && animatable.isRunning();
    }

    private void playGift(final DataBean bean) {
        // A view hidden by hideGift is made visible again before the new controller is set.
        if (giftView.getVisibility() == View.GONE) {
            giftView.setVisibility(View.VISIBLE);
        }

        final BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // Keeps the loaded animation so isAnimating and hideGift can see it.
                animatable = anim;
                try {
                    // Any exception here, including a result that is not an
                    // AnimatedDrawableSupport, is printed and skipped, and then hideRunnable is
                    // still posted.
                    AnimatedDrawableSupport drawable = (AnimatedDrawableSupport) anim;

                    // The value animator plays the animation once (repeat count 0); the hide is
                    // timed by act_times, not by the animator's end.
                    animator = drawable.createValueAnimator();
                    animator.setRepeatCount(0);
                    animator.start();
                    MainHandler.getInstance().postDelayed(hideRunnable, bean.getAct_times());
                } catch (Exception e) {
                    e.printStackTrace();
                    MainHandler.getInstance().postDelayed(hideRunnable, bean.getAct_times());
                }
            }
        };

        String url = bean.getAct_url();
        // With a null URL no controller is set, so onFinalImageSet never fires and no hide is
        // scheduled.
        if (url != null) {
            Uri uri = Uri.parse(url);
            final AbstractDraweeController controller = Fresco
                    .newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(baseControllerListener)
                    .build();
            giftView.setController(controller);
            // Takes any Animatable the new controller exposes right away and starts it; the
            // listener replaces it with the loaded one later.
            animatable = giftView.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    private void enqueueGift(DataBean saveCache) {
        if (giftQueue != null) {
            // An interruption while enqueueing is printed and not rethrown.
            try {
                giftQueue.enqueue(saveCache);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void showGift(DataBean saveCache) {
        // Null gifts and gifts without an act url are ignored.
        if (saveCache != null && hasActUrl(saveCache)) {
            if (isAnimating()) {
                enqueueGift(saveCache);
            } else {
                playGift(saveCache);
            }
        }
    }

    public void hideGift(boolean release) {
        if (giftView != null) {
            giftView.setVisibility(View.GONE);
            // Clearing the drawable and animations leaves the view empty for the next gift.
            giftView.setImageDrawable((Drawable) null);
            giftView.clearAnimation();
        }
        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // Removing the pending hideRunnable means a direct hideGift call also stops a scheduled
        // advance to the next queued gift.
        MainHandler.getInstance().removeCallbacks(hideRunnable);

        if (release) {
            // After release the view reference is gone, and playGift dereferences it, so showGift
            // should not be called afterwards.
            giftView = null;
        }
    }

}
