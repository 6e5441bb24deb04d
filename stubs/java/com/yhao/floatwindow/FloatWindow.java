// Stand-in for the FloatWindow library: one overlay window per tag through WindowManager, shown only with the overlay permission.
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, Window> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return WINDOWS.get(DEFAULT_TAG);
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static void destroy() {
        Window window = WINDOWS.remove(DEFAULT_TAG);
        if (window != null) {
            window.remove();
        }
    }

    public static class B {
        private final Context context;
        private View view;
        private int x;
        private int y;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int moveType;
        private boolean desktopShow;
        private boolean filterShow = true;
        private Class<?>[] filterActivities = new Class<?>[0];
        private PermissionListener permissionListener;

        private B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** screenType 0 takes the ratio of the screen width, 1 of its height. */
        public B setWidth(int screenType, float ratio) {
            int side = screenType == 0 ? context.getResources().getDisplayMetrics().widthPixels
                    : context.getResources().getDisplayMetrics().heightPixels;
            this.width = (int) (side * ratio);
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = activities;
            return this;
        }

        public B setPermissionListener(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (WINDOWS.containsKey(DEFAULT_TAG)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            WINDOWS.put(DEFAULT_TAG, new Window(this));
        }
    }

    private static final class Window implements IFloatWindow {
        private final B settings;
        private boolean added;

        Window(B settings) {
            this.settings = settings;
        }

        private WindowManager windowManager() {
            return (WindowManager) settings.context.getSystemService(Context.WINDOW_SERVICE);
        }

        @Override
        public void show() {
            if (added) {
                settings.view.setVisibility(View.VISIBLE);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(settings.context)) {
                if (settings.permissionListener != null) {
                    settings.permissionListener.onFail();
                }
                return;
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(settings.width, settings.height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = settings.x;
            params.y = settings.y;
            windowManager().addView(settings.view, params);
            added = true;
            if (settings.permissionListener != null) {
                settings.permissionListener.onSuccess();
            }
        }

        @Override
        public void hide() {
            if (added) {
                settings.view.setVisibility(View.GONE);
            }
        }

        @Override
        public View getView() {
            return settings.view;
        }

        void remove() {
            if (added) {
                windowManager().removeView(settings.view);
                added = false;
            }
        }
    }
}
