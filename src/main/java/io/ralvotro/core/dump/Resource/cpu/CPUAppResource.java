package io.ralvotro.core.dump.Resource.cpu;

import io.ralvotro.core.monitor.CPUAppMonitor;
import io.ralvotro.core.monitor.MonitorItem;

/**
 * This process's CPU use between two calls, read from /proc/self/stat as CPUAppMonitor does: the
 * first call only takes the baseline and gives "", later ones give {"usage":...}.
 */
public class CPUAppResource {
    private final CPUAppMonitor monitor = new CPUAppMonitor();

    public String getCpuUsageInfo() {
        MonitorItem item = monitor.monitoring();
        return item == null ? "" : item.toJsonString();
    }
}
