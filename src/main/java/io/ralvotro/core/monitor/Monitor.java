package io.ralvotro.core.monitor;

/**
 * A resource that MonitoringThread samples: monitoring() takes a sample (null while none is
 * available yet), getItem() gives the latest, init() resets it.
 */
public interface Monitor {
    MonitorItem getItem();

    void init();

    MonitorItem monitoring();
}
