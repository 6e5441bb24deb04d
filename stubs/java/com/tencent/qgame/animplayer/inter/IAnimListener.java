// Stand-in for the VAP animation player (its decoder is native/GL): keeps file and play state and calls the listener; draws nothing.
package com.tencent.qgame.animplayer.inter;

public interface IAnimListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
