// Stand-in for the SVGAPlayer library: loads the file and keeps playback state and callbacks; draws no frames.
package com.opensource.svgaplayer;

import java.io.File;

public class SVGAVideoEntity {
    private final File file;
    private final int frames;
    private final int fps;

    SVGAVideoEntity(File file, int frames, int fps) {
        this.file = file;
        this.frames = frames;
        this.fps = fps;
    }

    public File getFile() {
        return file;
    }

    public int getFrames() {
        return frames;
    }

    long durationMillis() {
        return fps <= 0 ? 0 : frames * 1000L / fps;
    }
}
