/*
 * Samples each resource collector once and logs the result. App CPU, memory, meminfo and thread
 * stack traces come from resource objects built on the spot. OS CPU, frame rate and network usage
 * are read from the monitor items that MonitoringThread keeps. Nothing is stored, so the log line
 * is the only output.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.dump.Resource.cpu.CPUAppResource;
import io.ralvotro.core.dump.Resource.memory.MemInfoResource;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.monitor.item.FrameMonitorItem;
import io.ralvotro.core.monitor.item.NetworkMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class ResourceChecker {

    private static final String TAG = "ResourceChecker";

    public static void cpuAppCheck() {
        CPUAppResource cpuApp = new CPUAppResource();
        cpuApp.getCpuUsageInfo();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App CPU collected: " + cpuApp.getCpuUsageInfo());


    }

    public static void cpuCheck() {
        // An item must already be registered with MonitoringThread under the name "CPUMonitor",
        // and the cast expects it to be a CPUMonitorItem.
        CPUMonitorItem cpuMonitor = (CPUMonitorItem) MonitoringThread
                .getInstance().getMonitorItem("CPUMonitor");
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "OS CPU collected: " + cpuMonitor.toLogString());
    }

    public static void fpsCheck() {
        // Reads the item registered as "FrameMonitor" and needs it to be a FrameMonitorItem.
        FrameMonitorItem frameMonitor = (FrameMonitorItem) MonitoringThread
                .getInstance().getMonitorItem("FrameMonitor");
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "FPS collected: " + frameMonitor.toLogString());
    }

    public static void meminfoCheck() {
        // A new object is built for each call, so the logged values reflect the moment this method
        // runs.
        MemInfoResource mem = new MemInfoResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " +  mem.toJsonString());


    }

    public static void memoryCheck() {
        MemoryResource memory = new MemoryResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Memory collected: " + memory.toJsonString());

    }

    public static void networkUsageCheck() {
        // Reads the item registered as "NetworkMonitor" and needs it to be a NetworkMonitorItem.
        NetworkMonitorItem networkMonitor = (NetworkMonitorItem) MonitoringThread
                .getInstance().getMonitorItem("NetworkMonitor");
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " + networkMonitor.toLogString());

    }
    public static void stackCheck() {
        // The stack snapshot is taken on demand when this method is called, not read from any
        // stored monitor state.
        ThreadTraceResource stackTrace = new ThreadTraceResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Stacktrace collected: " + stackTrace.toJsonString());
    }



}
