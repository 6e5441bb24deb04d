/*
 * Watches global layout changes on a root view to detect the soft keyboard, slides a
 * ConstraintLayout up by the keyboard height with a 200 ms translationY animation, and reports
 * show and hide events to a callback. Each layout pass compares the window's full height with the
 * bottom of the visible display frame. A gap equal to the navigation bar height is kept as an
 * offset and subtracted from later keyboard heights. The callback is null-checked, so an instance
 * without one still animates but reports nothing.
 */
package com.sellatec.com.tools.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 如果要兼容小屏手机需要处理全面屏，刘海屏，键盘收回时没有导航栏等情况
 * 这个方法包含了上面的兼容
 */
public class SoftKeyBoardListenerNew {

    private View rootView;//activity的根视图
    /**
     * Upward translation in pixels currently applied to the content view, 0 at rest; new targets
     * are compared with it so an animation starts only when the target changes.
     */
    int layTop;
    /**
     * Visible frame height at the last reported state; 0 until the first layout pass stores it as
     * the baseline.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    /**
     * Builds the instance, which registers the layout listener in its constructor, and then
     * attaches the callback.
     */
    public static void setListener(Activity activity, View rootView, ConstraintLayout contentView, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListenerNew softKeyBoardListener = new SoftKeyBoardListenerNew(activity, rootView, contentView);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    /**
     * Navigation bar height to subtract from the measured gap, or 0 once the visible frame reaches
     * the window bottom; in other cases it keeps its value from earlier passes.
     */
    int offset;

    public SoftKeyBoardListenerNew(Activity activity, View rootView, ConstraintLayout contentView) {
        //获取activity的根视图
        this.rootView = rootView;
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //纪录根视图的显示高度
                Rect r = new Rect();
                //获取当前根视图在屏幕上显示的大小
                rootView.getWindowVisibleDisplayFrame(r);

                //判断键盘高度=屏幕高度-键盘以上的高度
                int keyboardHeight = 0;
                // Full height of the window's root view, which the visible frame's bottom is
                // measured against.
                int realHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                keyboardHeight = realHeight - r.bottom;//会多出虚拟按键的高度
                //高度差恰好等于虚拟按键高度时，把虚拟按键高度作为偏移量
                if ((realHeight - r.bottom) == getNavigationBarHeight(activity)) {
                    offset = getNavigationBarHeight(activity);
                } else {
                    //可见区域到达屏幕底部时不需要偏移
                    if (realHeight == r.bottom) {
                        offset = 0;
                    }
                }
                if (keyboardHeight > 0) {
                    //弹出软键盘时上滑，偏移量与layTop相同则不重复上滑
                    int top = keyboardHeight - offset;
                    // Repeated layout passes with an unchanged frame give the same top and start
                    // no new animation.
                    if (layTop != top) {
                        ObjectAnimator objectAnimator = new ObjectAnimator();
                        // Always starts from 0, not from the current translation, so a change in
                        // keyboard height replays the slide from the resting position.
                        objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, -top);
                        objectAnimator.setDuration(200);
                        objectAnimator.start();
                        layTop = top;
                    }
                } else {
                    if (layTop != 0) {
                        ObjectAnimator objectAnimator = new ObjectAnimator();
                        // Slides back from the last applied translation to rest and clears layTop
                        // so the next keyboard opening animates again.
                        objectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", -layTop, 0);
                        objectAnimator.setDuration(200);
                        objectAnimator.start();
                        layTop = 0;
                    }
                }
                // The callbacks below do not depend on the animation above: they compare the
                // visible frame height with the stored baseline.
                int visibleHeightTemp = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeightTemp;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeightTemp) {
                    return;
                }
                //根视图显示高度变小了，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeightTemp > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeightTemp);
                    }
                    rootViewVisibleHeight = visibleHeightTemp;
                    return;
                }
                //根视图显示高度变大了，可以看作软键盘隐藏了
                if (visibleHeightTemp - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeightTemp - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeightTemp;
                    return;
                }
            }
        });
    }


    /**
     * 获取手机虚拟按键的高度
     */
    private int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId =
                resources.getIdentifier("navigation_bar_height",
                        "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }


    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }


    /**
     * Each height passed to these methods is the change in visible frame height in pixels, and it
     * is always greater than 200.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
