/*
 * Shows toasts through one shared Toast held in static fields, reusing it when the caller is on
 * the same thread as the last call. The overloads taking a resource id, a default context or no
 * gravity all end in show(Context, String, int, int), which skips empty messages and centers the
 * toast by default. bottomShow and getshortToast reuse or rebuild the same shared toast, and hide
 * cancels whichever one is current.
 */
package com.sellatec.com.tools.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.ui.livingroom.live.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * Shared toast used by show, bottomShow and getshortToast and cancelled by hide.
     */
    static Toast mToast;
    /**
     * Text of the last toast, written by show and bottomShow.
     */
    static String mMessage = "";
    /**
     * Thread that made the last show call, held weakly; show builds a new toast when the current
     * thread differs from it.
     */
    static WeakReference<Thread> mThreadRef;

    private static Toast toast;

    /**
     * A null context returns early because the string lookup needs it.
     */
    public static void show(Context context, int msgId, int duration, int gravity) {
        if (context == null)
            return;
        show(context, context.getString(msgId), duration, gravity);
    }

    //    如果是1，则长时间显示
    public static void show(Context context, int msgId, int duration) {
        if (context == null)
            return;

        // Exceptions from the string lookup or show are printed and swallowed.
        try {
            show(context, context.getString(msgId), duration, Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void show(Context context, String message, int duration) {
        show(context, message, duration, Gravity.CENTER);
    }

    public static void showTaost(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showTaost(String message, Context context) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showTaost(String message) {
        // Uses the context from Utils.getContext(), so callers need none of their own.
        show(Utils.getContext(), message, Toast.LENGTH_LONG);
    }

    public static void showShort(String message) {
        show(Utils.getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * 通用的吐丝提示
     */
    public static void show(Context context, String message, int duration, int gravity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Thread curThread = Thread.currentThread();
        // Failures while building or showing are swallowed, and the current thread is recorded
        // even then.
        try {
            mMessage = message;
            // A new toast is made when none exists or the last call came from another thread;
            // otherwise only the text changes, so the duration passed to a reused toast has no
            // effect.
            if (mToast == null || mThreadRef == null || mThreadRef.get() != curThread) {
                mToast = Toast.makeText(context, mMessage, duration);
            } else {
                mToast.setText(mMessage);
            }
            if (mToast != null) {
                mToast.setGravity(gravity, 0, 0);
                mToast.show();
            }
        } catch (Exception e) {
        }

        mThreadRef = new WeakReference<>(curThread);
    }

    /**
     * 底部提示语
     */
    public static void bottomShow(Context context, int msgId, int duration) {
        try {
            String message = context.getString(msgId);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            mMessage = message;

            if (mToast == null) {
                mToast = Toast.makeText(context, message, duration);
            } else {
                mToast.setText(message);
            }

            if (mToast != null) {
                mToast.show();
            }
        } catch (Exception e) {
            // NOOP
        }
    }

    /**
     * 设置吐司消失
     */
    public static void hide() {
        try {
            if (mToast != null) {
                mToast.cancel();
            }
        } catch (Exception e) {
            // NOOP
        }
    }

    /**
     * 短时间提示语，在主线程显示
     */
    public static void getshortToast(Context context, String text) {
        if (context == null) {
            // A null context falls back to the application context.
            context = ApplicationBase.getAppContext();
        }

        final Context tempContext = context;
        // Runs on the main thread through RxAndroid's scheduler, so it may be called from any
        // thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (mToast == null) {
                mToast = Toast.makeText(tempContext, text, Toast.LENGTH_SHORT);
            } else {
                // An existing toast is cancelled and replaced by a new Toast that takes over its
                // view and gets the new text and a short duration.
                View vi = mToast.getView();
                mToast.cancel();
                mToast = new Toast(tempContext);
                mToast.setView(vi);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setText(text);
            }
            mToast.show();
        });
    }

}
