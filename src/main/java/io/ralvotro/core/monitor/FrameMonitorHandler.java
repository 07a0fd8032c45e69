package io.ralvotro.core.monitor;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * Counts the frames the main thread draws; FrameMonitor reads and resets the count.
 */
public class FrameMonitorHandler extends Handler implements Choreographer.FrameCallback {
    private int frames = 0;

    public FrameMonitorHandler() {
        super(Looper.getMainLooper());
        post(() -> Choreographer.getInstance().postFrameCallback(this));
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            frames++;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** The frames drawn since the last call. */
    public synchronized int takeFrames() {
        int count = frames;
        frames = 0;
        return count;
    }
}
