/*
 * A single daemon thread samples the app's resources in a loop. While resThreadAlive is true, each
 * pass builds a ShallowDumpData, tags it with the current behavior's txId, publishes it in
 * activeShallowDumpData and collects it. Every pass then sleeps for the option's dump interval.
 */
package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.Logger;

/**
 * Takes a resource sample at once and then every dump interval while the app is in the
 * foreground (resThreadAlive), and collects it; the latest sample stays in activeShallowDumpData.
 */
public class CollectingThread extends Thread {
    /**
     * Static and volatile, so readers on other threads see the newest sample, or null before the
     * first one.
     */
    public static volatile ShallowDumpData activeShallowDumpData;
    private static final CollectingThread collectingThread = new CollectingThread();
    /**
     * Clearing it pauses sampling, but the loop keeps running and sleeping, so setting it again
     * resumes within one interval.
     */
    private volatile boolean resThreadAlive = true;

    private CollectingThread() {
        super("IMQACollectingThread");
        // As a daemon thread, it does not keep the process alive.
        setDaemon(true);
    }

    public static CollectingThread getInstance() {
        return collectingThread;
    }

    public boolean isResThreadAlive() {
        return resThreadAlive;
    }

    public void setResThreadAlive(boolean resThreadAlive) {
        this.resThreadAlive = resThreadAlive;
    }

    @Override
    public void run() {
        while (true) {
            if (resThreadAlive) {
                try {
                    ShallowDumpData data = new ShallowDumpData();
                    if (BehaviorFileManager.getInstance().getCurrentBehavior() != null) {
                        data.setBehaviorTxId(BehaviorFileManager.getInstance().getCurrentBehavior().getBehaviorTxId());
                    }
                    activeShallowDumpData = data;
                    CollectorManager.getInstance().collect(data);
                } catch (Exception e) {
                    Logger.e("CollectingThread", String.valueOf(e));
                }
            }
            try {
                // The interval is re-read on every pass, so a changed option takes effect on the
                // next sleep. An interrupt ends the thread.
                Thread.sleep(CoreContext.getInstance().getOption().getDumpInterval());
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
