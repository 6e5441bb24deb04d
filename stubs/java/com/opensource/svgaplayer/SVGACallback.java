// Stand-in for the SVGAPlayer library: loads the file and keeps playback state and callbacks; draws no frames.
package com.opensource.svgaplayer;

/** Playback events: paused, finished, a step to a frame (with the share played), a repeat. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);

    void onRepeat();
}
