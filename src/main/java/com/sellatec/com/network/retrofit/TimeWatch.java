/*
 * Stopwatch built on System.nanoTime: start clears earlier state and records the start, stop
 * records the end and the difference, and the getters report that span in milliseconds or
 * microseconds.
 */
package com.sellatec.com.network.retrofit;

import java.util.concurrent.TimeUnit;

public class TimeWatch {
    private long startTime;
    private long endTime;
    private long elapsedNanos;

    private void reset() {
        this.startTime = 0L;
        this.endTime = 0L;
        this.elapsedNanos = 0L;
    }

    /**
     * 1 selects milliseconds; any other value gives microseconds.
     */
    public double getElapsed(int time_type) {
        if (time_type == 1) {
            return this.getMillis();
        } else {
            return this.getMicros();
        }
    }

    public double getMicros() {
        // Both getters return 0 until stop has followed start. Example: 1,234,567 ns gives
        // 1234.567 µs here.
        return this.elapsedNanos != 0L ? (this.endTime - this.startTime) / 1000.0 : 0.0;
    }

    public double getMillis() {
        // Truncates to whole microseconds first, so 1,234,567 ns gives 1234 µs, then 1.234 ms.
        return this.elapsedNanos != 0L ? TimeUnit.NANOSECONDS.toMicros(this.endTime - this.startTime) / 1000.0 : 0.0;
    }

    public void start() {
        this.reset();
        this.startTime = System.nanoTime();
    }

    public void stop() {
        // A zero startTime means start never ran, so stop clears state instead of measuring.
        if (this.startTime != 0L) {
            this.endTime = System.nanoTime();
            this.elapsedNanos = this.endTime - this.startTime;
        } else {
            this.reset();
        }
    }
}
