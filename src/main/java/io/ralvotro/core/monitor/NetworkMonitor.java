/*
 * Uses the same baseline scheme as CPUAppMonitor. The first call after creation or init stores
 * this uid's received and sent byte totals and returns null. Later calls store the change since
 * the previous sample and return that item.
 */
package io.ralvotro.core.monitor;

import android.net.TrafficStats;
import android.os.Process;

import io.ralvotro.core.monitor.item.NetworkMonitorItem;

/**
 * Bytes this app received and sent, with the change since the previous sample as usage.
 */
public class NetworkMonitor implements Monitor {
    private NetworkMonitorItem oldMonitorItem = new NetworkMonitorItem();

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
        NetworkMonitorItem item = new NetworkMonitorItem();
        // If TrafficStats reports -1 for unsupported counters, the item stays new, so every call
        // returns null.
        item.items[0] = TrafficStats.getUidRxBytes(Process.myUid());
        item.items[1] = TrafficStats.getUidTxBytes(Process.myUid());
        if (oldMonitorItem.isNew()) {
            oldMonitorItem = item;
            return null;
        }
        for (int i = 0; i < item.items.length; i++) {
            // A received total going from 5000 to 5600 gives an rx usage of 600.
            item.itemUsages[i] = item.items[i] - oldMonitorItem.items[i];
        }
        oldMonitorItem = item;
        return oldMonitorItem;
    }
}
