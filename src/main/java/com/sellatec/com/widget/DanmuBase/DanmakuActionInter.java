/*
 * Callback run after a channel has removed a finished danmaku item view.
 */
package com.sellatec.com.widget.DanmuBase;

public interface DanmakuActionInter {
    void onFinish();
}
