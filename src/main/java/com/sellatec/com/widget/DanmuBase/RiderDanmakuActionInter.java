/*
 * Callback a rider channel runs after removing its finished item view.
 */
package com.sellatec.com.widget.DanmuBase;

public interface RiderDanmakuActionInter {
    void onFinish();
}
