// Stand-in for the SVGAPlayer library: loads the file and keeps playback state and callbacks; draws no frames.
package com.opensource.svgaplayer;

/** a = paused, b = finished, c = step (frame, percentage), d = repeat (the callers' names). */
public interface SVGACallback {
    void a();

    void b();

    void c(int frame, double percentage);

    void d();
}
