/*
 * Plays one rider animation at a time in a SimpleDraweeView and queues any further sources while
 * one is showing. handleRider shows a source at once or enqueues it, depending on the showing
 * flag. showRider loads a local copy from the app's external files directory when one larger than
 * 100 bytes exists, and otherwise loads the source URI; each load's listener posts hideRunnable.
 * hideRunnable resets the view, which clears the flag, then shows the next queued source, so the
 * queue drains one rider per cycle. reset(true) additionally clears the view reference.
 */
package com.sellatec.com.ui.gift;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableSupport;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.ValueAnimator;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.tools.other.MainHandler;
import com.sellatec.com.tools.utils.LogUtils;

import java.io.File;

public class RiderActionHelper {

    private ActivityBaseBusiness activity;
    private ValueAnimator firstAnimator;
    private ValueAnimator secondAnimator;
    /**
     * Package-private so HideRiderListener can reach it through its host field.
     */
    SimpleDraweeView riderView;

    private RiderQueue riderQueue = new RiderQueue();

    private ControllerListener controllerListener;

    /**
     * Set to true at the start of showRider and back to false only in reset; handleRider queues
     * sources while it is true.
     */
    private boolean showing;


    public RiderActionHelper(ActivityBaseBusiness activity, SimpleDraweeView giftFlyView) {
        this.activity = activity;
        this.riderView = giftFlyView;
    }


    /**
     * Posted 3000 ms after the final image is set, or at once when loading fails. reset(false)
     * cancels the animators and any pending copy of this task before the next queued source is
     * taken.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            reset(false);
            if (!isQueueEmpty()) {
                try {
                    String sourceRiderAction = riderQueue.takeNext();
                    showRider(sourceRiderAction);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Only reached after handleRider has ruled out null.
     */
    private boolean isNonEmpty(String source) {
        return !source.equals("");
    }

    private boolean isQueueEmpty() {
        return riderQueue == null ? true : riderQueue.isEmpty();
    }

    // 用来控制队列逻辑
    private boolean shouldQueue() {
        // True while a rider is showing, so handleRider enqueues then and otherwise calls showRider directly.
        return showing;
    }

    private void showRider(String source) {
        showing = true;
        if (riderView.getVisibility() == View.GONE)
            riderView.setVisibility(View.VISIBLE);
        Uri uri;
        File localFile = activity.getExternalFilesDir("1.0.0.0/" + fileNameOf(source));
        long length = localFile.length();
        boolean existed = localFile.isFile();
        // A file of 100 bytes or less counts as absent, and the source URI is loaded instead.
        if (localFile.exists() && length > 100 && existed) {
            controllerListener = new BaseControllerListener() {

                @Override
                public void onFinalImageSet(String id, Object imageInfo,
                                            Animatable anim) {
                    try {
                        // If anim is null or not an AnimatedDrawableSupport, the catch still posts
                        // hideRunnable, so the queue keeps moving.
                        AnimatedDrawableSupport drawable = (AnimatedDrawableSupport) anim;
                        firstAnimator = drawable.createValueAnimator();
                        // A repeat count of 0 plays the animation once.
                        firstAnimator.setRepeatCount(0);
                        firstAnimator.start();
                        MainHandler.getInstance().postDelayed(hideRunnable, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainHandler.getInstance().postDelayed(hideRunnable, 3000);
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    LogUtils.loge("onFailure  " + throwable.getMessage());
                    // On failure the rider is hidden at once, and Fresco's caches are also
                    // cleared.
                    MainHandler.getInstance().post(hideRunnable);
                    Fresco.getImagePipeline().clearCaches();
                }

                @Override
                public void onRelease(String id) {
                    LogUtils.loge("onRelease  " + id);
                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onSubmit(String id, Object callerContext) {

                }
            };
            uri = Uri.fromFile(localFile);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                    .setControllerListener(controllerListener).build();
            riderView.setController(controller);
        } else {
            BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo,
                                            Animatable anim) {
                    try {
                        AnimatedDrawableSupport drawable = (AnimatedDrawableSupport) anim;
                        secondAnimator = drawable.createValueAnimator();
                        secondAnimator.setRepeatCount(0);
                        secondAnimator.start();
                        MainHandler.getInstance().postDelayed(hideRunnable, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainHandler.getInstance().postDelayed(hideRunnable, 3000);
                    }
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    MainHandler.getInstance().post(hideRunnable);
                }
            };
            if (source != null) {
                uri = Uri.parse(source);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri).setAutoPlayAnimations(true).setControllerListener(listener).build();
                riderView.setController(controller);
            }
        }
    }

    private void enqueueRider(String source) {
        if (riderQueue != null) {
            try {
                riderQueue.enqueue(source);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null and empty sources are ignored.
     */
    public void handleRider(String source) {
        if (source == null) return;
        if (isNonEmpty(source)) {
            if (shouldQueue()) {
                enqueueRider(source);
            } else {
                showRider(source);
            }
        }
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none (lastIndexOf
     * gives -1, so the substring starts at 0); returns null for null or empty input.
     */
    public String fileNameOf(String sourceUri) {
        if (sourceUri == null || sourceUri.equals("")) {
            return null;
        }
        int index = sourceUri.lastIndexOf("/");
        String fileName = sourceUri.substring(index + 1);
        return fileName;
    }

    /**
     * Hides and clears the view, cancels both animators, removes any pending hideRunnable so a
     * stale timer cannot hide the next rider early, then clears showing. Passing true also nulls
     * riderView.
     */
    public void reset(boolean needremove) {
        if (riderView != null) {
            riderView.setVisibility(View.GONE);
            riderView.setImageDrawable(null);
            riderView.clearAnimation();
        }
        if (firstAnimator != null) {
            firstAnimator.cancel();
            firstAnimator = null;
        }
        if (secondAnimator != null) {
            secondAnimator.cancel();
            secondAnimator = null;
        }
        MainHandler.getInstance().removeCallbacks(hideRunnable);
        showing = false;
        if (needremove) {
            riderView = null;
        }

    }

}
