/*
 * Draws circles that grow outward from a centre image and fade as they grow. While the view is
 * attached, a posted Runnable starts a new ValueAnimator every waveCreatedSpeed ms, running from
 * minRadius to maxRadius. onDraw draws one circle per live animator, with alpha falling as the
 * radius grows, and drops the animators that have reached their end. It keeps redrawing every 10
 * ms while any remain. The centre image is clipped to a circle on first draw and placed by bounds
 * computed in onSizeChanged.
 */
package com.sellatec.com.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.sellatec.com.R;
import com.sellatec.com.tools.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @desc 绘制一个水波纹的效果
 */
public class WaveCircleView extends View {

    private int color;
    private long duration;
    private boolean stroke = false;
    /**
     * This is half the smaller side, set in onSizeChanged. It stays 0 until the view is first
     * sized.
     */
    private float maxRadius;
    private float minRadius;
    /**
     * Delay in ms between starting successive waves.
     */
    private long waveCreatedSpeed;
    private Paint wavePaint;
    private Interpolator interpolator;
    private Paint bitmapPaint;
    private Rect bounds;
    /**
     * Waves are added by createAnimator and removed in onDraw. Both run on the view's UI thread.
     */
    private List<ValueAnimator> animators;
    /**
     * The Runnable checks this flag, so clearing it stops the chain from rescheduling.
     */
    private boolean running = false;

    private Bitmap circleBitmap;
    private Bitmap dotBitmap;

    private boolean active = false;

    /**
     * Each run starts one wave, requests a frame, and posts itself again, forming a loop that
     * lasts while running is true.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                createAnimator();
                invalidate();
                postDelayed(waveRunnable, waveCreatedSpeed);
            }
        }
    };


    public WaveCircleView(Context context) {
        this(context, null);
    }


    /**
     * The radius argument is used as the side length and diameter. An opaque disc is drawn first,
     * then SRC_IN keeps the bitmap's pixels only inside it. For a 60-pixel-wide dot, the output is
     * 60x60 with a circle at (30,30) of radius 30.
     */
    private Bitmap createCircleBitmap(Bitmap bitmap, int radius) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        canvas.drawCircle(radius / 2, radius / 2, radius / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }



    /**
     * Waves start while the view is in a window, and stop when it leaves.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // The first wave is posted rather than run directly, so it starts on the next pass of the
        // message loop.
        post(waveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(waveRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The integer division happens before the float assignment, so a 301x400 view gives 150.
        maxRadius = Math.min(w,h) / 2;
        // This centres the dot at its natural size. For w = 300 and a 60-pixel dot, the left edge
        // is 120 and the right edge is 180.
        bounds.set((w - dotBitmap.getWidth()) / 2,
                (h - dotBitmap.getHeight()) / 2,
                (w + dotBitmap.getWidth()) / 2,
                (h + dotBitmap.getHeight()) / 2);
    }

    private void drawCircleImage(Canvas canvas) {

        // The clipped bitmap is built once and reused by later frames.
        if (circleBitmap == null) {
            circleBitmap = createCircleBitmap(dotBitmap, dotBitmap.getWidth());
        }
        canvas.drawBitmap(circleBitmap, null, bounds, bitmapPaint);
    }

    /**
     * Alpha falls linearly from 200 at minRadius to 0 at maxRadius. With min 120, max 150 and
     * radius 135, the result is 200 * (1 - 15/30) = 100. Before sizing it returns 1.
     */
    private int alphaForRadius(float radius) {

        if (maxRadius > 0) {
            return (int) (200 * (1 - (radius - minRadius) / (maxRadius - minRadius)));
        }
        return 1;
    }

    /**
     * The duration, interpolator and both radii are read when the animator is created, so later
     * setter calls affect only new waves.
     */
    private ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(minRadius, maxRadius);
        animator.setDuration(duration);
        animator.setRepeatCount(0);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animators.add(animator);
        LogUtils.loge("WaveCircleViewmAnimatorListSize = "+animators.size());
        animator.start();
        return animator;
    }

    public float getWaveRadiusMin() {
        return minRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<ValueAnimator> iterator = animators.iterator();
        while (iterator.hasNext()) {
            ValueAnimator animator = iterator.next();

            // An animator is dropped once its value equals maxRadius, which happens when it
            // reaches its end value.
            if (!animator.getAnimatedValue().equals(maxRadius)) {
                wavePaint.setAlpha(alphaForRadius((float) animator.getAnimatedValue()));
                canvas.drawCircle(this.getMeasuredWidth() / 2,
                        this.getMeasuredHeight() / 2,
                        (float) animator.getAnimatedValue(), wavePaint);
            } else {
                animator.cancel();
                iterator.remove();
            }
        }

        // The image is drawn after the circles, so it sits on top of them.
        drawCircleImage(canvas);
        // This frame loop stops when no waves remain. The Runnable's invalidate restarts it.
        if (animators.size() > 0) {
            postInvalidateDelayed(10);
        }

    }


    public void setColor(int color) {
        this.color = color;
        // The paint is updated at once, so existing waves also change colour.
        wavePaint.setColor(color);
        this.postInvalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        this.postInvalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        this.postInvalidate();
    }


    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        wavePaint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        this.postInvalidate();
    }



    /**
     * The new delay takes effect from the next reschedule in waveRunnable.
     */
    public void setWaveCreatedSpeed(long waveCreatedSpeed) {
        this.waveCreatedSpeed = waveCreatedSpeed;
        this.postInvalidate();
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        animators = new ArrayList<>();
        interpolator = new AccelerateInterpolator();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();

        // The getter defaults below apply only to attributes that are present. Absent ones leave
        // the fields at 0 or false.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveCircleView, 0, defStyleAttr);
        for (int i = 0, count = array.length(); i < count; i++) {
            int attr = array.getIndex(i);
            // The case numbers are positions of attributes within the WaveCircleView styleable.
            switch (attr) {
                case 4:
                    minRadius = array.getFloat(attr, 120);
                    break;
                case 0:
                    color = array.getColor(attr, Color.BLUE);
                    break;
                case 1:
                    duration = array.getInteger(attr, 3000);
                    break;
                case 3:
                    waveCreatedSpeed = array.getInteger(attr, 1000);
                    break;
                case 2:
                    stroke = array.getBoolean(attr, false);
                    break;
            }
        }
        array.recycle();

        // The paint is built after the attributes are read, so it picks up color and stroke. The
        // width of 3 matters only in STROKE style.
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStrokeWidth(3);
        wavePaint.setColor(color);
        wavePaint.setDither(true);
        if (stroke) {
            wavePaint.setStyle(Paint.Style.STROKE);
        } else {
            wavePaint.setStyle(Paint.Style.FILL);
        }


        // onSizeChanged and drawCircleImage both dereference dotBitmap, so it must be loaded here.
        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.transdot);
        }
    }
}
