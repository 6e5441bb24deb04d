// Stand-in for the NewbieGuide library: shows guide pages over the activity with the given views left uncovered.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/** Shows the pages one after another; a tap moves on when the page allows it. */
public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private GuideLayout current;
    private int index;

    public Controller(Activity activity, String label, boolean alwaysShow, OnGuideChangedListener listener,
                      List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.listener = listener;
        this.pages = pages;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || current != null || (!alwaysShow && prefs.getBoolean(label, false))) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        index = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        current = new GuideLayout(activity, pages.get(index));
        decor.addView(current, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (current == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        if (parent != null) {
            parent.removeView(current);
        }
        current = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    private void next() {
        if (index + 1 >= pages.size()) {
            remove();
            return;
        }
        ((ViewGroup) current.getParent()).removeView(current);
        index++;
        showPage();
    }

    @SuppressLint("ViewConstructor")
    private final class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Activity activity, GuidePage page) {
            super(activity);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutResId != 0) {
                LayoutInflater.from(activity).inflate(page.layoutResId, this, true);
            }
            setOnClickListener(v -> {
                if (page.everywhereCancelable) {
                    next();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // This stub always dims with this one fixed colour, whereas NewbieGuide lets each page
            // set its own background colour and uses this shade only as the default.
            canvas.drawColor(Color.argb(0xb2, 0, 0, 0));
            int[] own = new int[2];
            getLocationInWindow(own);
            for (int i = 0; i < page.highLightViews.size(); i++) {
                View view = page.highLightViews.get(i);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                RectF rect = new RectF(location[0] - own[0], location[1] - own[1],
                        location[0] - own[0] + view.getWidth(), location[1] - own[1] + view.getHeight());
                // Any shape other than CIRCLE is cleared as a plain rectangle in this stub,
                // whereas NewbieGuide draws oval and rounded-rectangle highlights in their own
                // shapes.
                if (page.highLightShapes.get(i) == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                } else {
                    canvas.drawRect(rect, clear);
                }
            }
        }
    }
}
