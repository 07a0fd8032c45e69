/*
 * Each monitoring call reads /proc/self/stat. The first call after construction or init only
 * stores a baseline and returns null. Later calls return an item whose usage fields are the
 * differences from the previous sample, and that item becomes the new baseline. A read or parse
 * failure is logged and gives null, leaving the baseline unchanged.
 */
package io.ralvotro.core.monitor;

import io.ralvotro.core.monitor.item.CPUAppMonitorItem;
import io.ralvotro.core.util.Logger;

import java.io.RandomAccessFile;

/**
 * CPU time of this process from /proc/self/stat (utime, stime, cutime, cstime, starttime), with
 * the change since the previous sample as usage.
 */
public class CPUAppMonitor implements Monitor {
    private static final String TAG = "CPUAppMonitor";
    private CPUAppMonitorItem oldMonitorItem = new CPUAppMonitorItem();

    @Override
    public MonitorItem getItem() {
        return oldMonitorItem;
    }

    @Override
    public void init() {
        oldMonitorItem.init();
    }

    @Override
    public MonitorItem monitoring() {
        try (RandomAccessFile file = new RandomAccessFile("/proc/self/stat", "r")) {
            String stat = file.readLine();
            // Fields after the parenthesised command name, numbered from 3 (state).
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" +");
            CPUAppMonitorItem item = new CPUAppMonitorItem();
            // Cutting after the last ')' keeps command names that contain spaces or parentheses
            // from shifting the fields. Index 0 is field 3, so index 11 is field 14 (utime), 12 to
            // 14 are stime, cutime and cstime, and 19 is field 22 (starttime), all in clock ticks.
            item.setUtime(Long.parseLong(fields[11]));
            item.setStime(Long.parseLong(fields[12]));
            item.setCutime(Long.parseLong(fields[13]));
            item.setCstime(Long.parseLong(fields[14]));
            item.setStarttime(Long.parseLong(fields[19]));
            // A fresh or reset baseline means this sample is the first one, so callers must be
            // ready for null.
            if (oldMonitorItem.isNew()) {
                oldMonitorItem = item;
                return null;
            }
            // Differences are cast to int ticks, so utime going from 1200 to 1350 gives 150.
            // Starttime is fixed for a process, so its usage is 0.
            item.setUtimeUsage((int) (item.getUtime() - oldMonitorItem.getUtime()));
            item.setStimeUsage((int) (item.getStime() - oldMonitorItem.getStime()));
            item.setCutimeUsage((int) (item.getCutime() - oldMonitorItem.getCutime()));
            item.setCstimeUsage((int) (item.getCstime() - oldMonitorItem.getCstime()));
            item.setStarttimeUsage((int) (item.getStarttime() - oldMonitorItem.getStarttime()));
            oldMonitorItem = item;
            return oldMonitorItem;
        } catch (Exception e) {
            Logger.e(TAG, String.valueOf(e));
            return null;
        }
    }
}
