/*
 * Converts the frame count that FrameMonitorHandler accumulates into frames per second over the
 * real time since the previous call. init discards the count so far and restarts the clock, and
 * monitoring never returns null.
 */
package io.ralvotro.core.monitor;

import android.os.SystemClock;

import io.ralvotro.core.monitor.item.FrameMonitorItem;

/**
 * Frames per second drawn since the previous sample.
 */
public class FrameMonitor implements Monitor {
    private final FrameMonitorHandler handler;
    private FrameMonitorItem item = new FrameMonitorItem();
    private long lastTime = SystemClock.elapsedRealtime();

    public FrameMonitor(FrameMonitorHandler handler) {
        this.handler = handler;
    }

    @Override
    public MonitorItem getItem() {
        return item;
    }

    @Override
    public void init() {
        item.init();
        handler.takeFrames();
        lastTime = SystemClock.elapsedRealtime();
    }

    @Override
    public MonitorItem monitoring() {
        long now = SystemClock.elapsedRealtime();
        // The elapsed time is at least 1 ms, so back-to-back calls never divide by zero.
        long elapsed = Math.max(1, now - lastTime);
        lastTime = now;
        FrameMonitorItem sample = new FrameMonitorItem();
        // Uses long arithmetic and drops any fraction, so 30 frames over 500 ms gives 30 * 1000 /
        // 500 = 60.
        sample.setFramePerSecond(handler.takeFrames() * 1000L / elapsed);
        item = sample;
        return item;
    }
}
