// Stand-in for the VAP animation player (its decoder is native/GL): keeps file and play state and calls the listener; draws nothing.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
