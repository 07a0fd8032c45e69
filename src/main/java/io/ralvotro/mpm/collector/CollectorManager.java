package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Where every collected record goes: it is written to the dump file while the agent runs, and
 * after the option's file interval of resource samples the file is closed and uploaded.
 */
public class CollectorManager {
    private static final CollectorManager collectorManager = new CollectorManager();
    private int count = 0;

    public static CollectorManager getInstance() {
        return collectorManager;
    }

    public synchronized boolean collect(DumpData dumpData) {
        if (!IMQAMpmAgent.isRunning()) {
            return false;
        }
        boolean saved = DumpFileManager.getInstance().saveDumpData(dumpData);
        if (dumpData instanceof ShallowDumpData && CoreContext.getInstance().getOption().getUploadPeriod()
                && ++count >= CoreContext.getInstance().getOption().getFileInterval()) {
            resetCount();
            DumpFileManager.getInstance().initDumpFile();
            DumpFileManager.sendFile();
        }
        return saved;
    }

    public synchronized void resetCount() {
        count = 0;
    }
}
