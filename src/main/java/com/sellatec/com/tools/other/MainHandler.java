/*
 * Lazily creates one shared Handler bound to the main looper when getInstance is first called.
 * post runs the runnable inline when the caller is already on the main thread, and otherwise
 * queues it. postDelayed always queues, and removeCallbacks cancels queued runnables that are
 * still pending.
 */
package com.sellatec.com.tools.other;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class MainHandler {

  @NonNull
  private Handler mHandler;

  private static class MainHandlerHolder {

    private static MainHandler instance = new MainHandler();
  }

  @NonNull
  public static MainHandler getInstance() {
    return MainHandlerHolder.instance;
  }

  public void post(@NonNull Runnable runnable) {
    // The inline path runs the runnable synchronously, before post returns, whereas the queued
    // path runs it later.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      runnable.run();
    } else {
      mHandler.post(runnable);
    }
  }

  public void postDelayed(@NonNull Runnable runnable, long delay) {
    mHandler.postDelayed(runnable, delay);
  }

  public void removeCallbacks(@NonNull Runnable runnable) {
    mHandler.removeCallbacks(runnable);
  }

  private MainHandler() {
    mHandler = new Handler(Looper.getMainLooper());
  }
}
