/*
 * Picks a CPU monitor item at construction and reports user CPU time as a whole-number percentage
 * of user, nice, system and idle time combined.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUAppMonitorItem;
import io.ralvotro.core.monitor.item.CPUMonitorItem;

public class CPUResource {
    private static final String TAG="CPUResource";
    /**
     * This field is static, so each new instance overwrites the item that every instance shares.
     */
    private static MonitorItem cpuMonitorItem;

    public CPUResource() {
        // An item is chosen only while monitoring runs; otherwise the shared field keeps whatever
        // it held before.
        if(!MonitoringThread.getInstance().isStop()){    //If start
            if((cpuMonitorItem = MonitoringThread.getInstance().getMonitorItem("CPUMonitor")) == null){      //Check if CPUMonitor exists
                cpuMonitorItem = new CPUAppMonitorItem();
            }
        }
    }

    public int getUsage(){
        float total;
        int cpu_user = ((CPUMonitorItem) cpuMonitorItem).getUserUsage();
        int cpu_nice = ((CPUMonitorItem) cpuMonitorItem).getNiceUsage();
        int cpu_system = ((CPUMonitorItem) cpuMonitorItem).getSystemUsage();
        int cpu_idle = ((CPUMonitorItem) cpuMonitorItem).getIdleUsage();

        total = cpu_user + cpu_nice + cpu_system + cpu_idle;

        // Because total is a float, the division is not integer division: user 30, nice 10, system
        // 20 and idle 40 give 30 / 100 * 100 = 30.
        return (int)((((CPUMonitorItem) cpuMonitorItem).getUserUsage() / total ) * 100);

    }
}
