/*
 * Runs one background thread that periodically drives a fixed set of registered monitors and
 * exposes their latest items. The singleton's constructor registers four monitors by name, and
 * start() launches the thread. While running, the loop calls monitoring() on each monitor. After a
 * stop, it calls init() on each monitor once, and it sleeps for the configured monitor interval
 * between passes. stop(), restart() and destroy() only flip the flags the loop reads, so they take
 * effect on its next pass. Callers read results through getMonitorItem or getMonitorItems, because
 * the loop ignores what monitoring() returns.
 */
package io.ralvotro.core.monitor;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonitoringThread {
    public static String TAG = "MonitoringThread";

    /**
     * Created eagerly when the class loads, so the null checks in getInstance normally find it
     * already set.
     */
    private static MonitoringThread monitoringThread = new MonitoringThread();
    HashMap<String, Monitor> monitorList;
    /**
     * Starts true, so until start() or restart() the loop only resets the monitors.
     */
    private volatile boolean monitoringStop = true;
    /**
     * Marks that init() has already run for the current stopped period, so monitors are reset once
     * per stop rather than on every pass. A running pass clears it again.
     */
    private boolean monitoringInit = false;
    private volatile boolean destroyMonitor = false;

    Thread monitor = new Thread("IMQAMonitoringThread")
    {
        @Override
        public void run()
        {
            try
            {
                // The loop ends only through destroy() or when an exception other than
                // InterruptedException escapes the body; the thread then finishes.
                while(destroyMonitor == false)
                {
                    if(monitoringStop == false)
                    {
                        for(Monitor item : monitorList.values())
                        {
                            item.monitoring();
                        }
                        monitoringInit = false;
                    }
                    else
                    {
                        // Example: after stop(), the next pass calls init() on every monitor. For
                        // CPUMonitor this drops the stored baseline, so the first sample after
                        // restart() returns no deltas.
                        if(monitoringStop == true && monitoringInit == false)
                        {
                            for(Monitor item : monitorList.values())
                            {
                                item.init();
                            }
                            monitoringInit = true;
                        }
                    }

                    try
                    {
                        Thread.sleep(CoreContext.getInstance().getOption().getMonitorInterval());
                    }
                    catch (InterruptedException e)
                    {
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        Logger.e("Common", LogOption.Type.MONITOR, TAG, sw.toString());
                    }
                }
            }
            catch (Exception e)
            {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                Logger.e("Common", LogOption.Type.MONITOR, TAG, sw.toString());
            }
        }
    };

    private MonitoringThread()
    {
        monitorList = new HashMap<String, Monitor>();

        synchronized (MonitoringThread.class)
        {
            addMonitor("CPUMonitor", new CPUMonitor());
            addMonitor("CPUAppMonitor", new CPUAppMonitor());
            addMonitor("NetworkMonitor", new NetworkMonitor());
            addMonitor("FrameMonitor", new FrameMonitor(new FrameMonitorHandler()));
        }
    }

    /**
     * MonitoringThread Singleton객체를 얻는다.
     * @return MonitoringThread singleton 객체
     */
    public static MonitoringThread getInstance()
    {
        if(monitoringThread == null)
        {
            synchronized (MonitoringThread.class)
            {
                if(monitoringThread == null)
                {
                    monitoringThread = new MonitoringThread();
                }
            }
        }

        return monitoringThread;
    }

    /**
     * MonitoringThread에 모니터를 추가한다.
     * @param name 모니터 이름
     * @param monitor 모니터 객체
     */
    public void addMonitor(String name, Monitor monitor)
    {
        // Adding a name that is already present replaces the previous monitor.
        monitorList.put(name, monitor);
    }

    public void destroy()
    {
        // The loop sees the flag after its current sleep, and the thread cannot be started again
        // afterwards.
        this.destroyMonitor = true;
    }

    /**
     * 이름에 해당하는 모니터 객체의 모니터 아이템을 반환한다.
     * @param name 모니터 이름
     * @return 모니터 아이템
     */
    public MonitorItem getMonitorItem(String name)
    {
        // The name must be a registered key. For an unknown name get returns null, and the call
        // throws NullPointerException.
        return monitorList.get(name).getItem();
    }

    public List<MonitorItem> getMonitorItems()
    {
        List<MonitorItem> monitorItems = new ArrayList<MonitorItem>();

        for(Monitor monitor : monitorList.values())
        {
            monitorItems.add(monitor.getItem());
        }

        return monitorItems;
    }

    public boolean isStop()
    {
        return monitoringStop;
    }

    /**
     * MonitoringThread를 다시 동작시킨다.
     */
    public void restart()
    {
        monitoringStop = false;
    }

    /**
     * MonitoringThread를 시작한다.
     */
    public void start()
    {
        monitoringStop = false;
        // A Thread may be started only once, so a second start() throws
        // IllegalThreadStateException; restart() is the way to resume after stop().
        monitor.start();
    }

    /**
     * MonitoringThread를 정지한다.
     */
    public void stop()
    {
        monitoringStop = true;
    }
}
