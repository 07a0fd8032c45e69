/*
 * Samples the cumulative CPU time counters from the first line of /proc/stat and turns each pair
 * of consecutive samples into per-field deltas. monitoring() parses ten counters into a fresh
 * CPUMonitorItem and compares it with the previous sample held in the static oldMonitorItem. It
 * then replaces that field with the new sample, so getItem() returns the latest deltas. init()
 * clears the stored sample, which makes the next monitoring() call only record a baseline and
 * return null. On API levels above N_MR1 the method returns null without reading anything.
 */
package io.ralvotro.core.monitor;

import android.os.Build;

import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * @brief
 * Android 8 Oreo(API Level 26) 미만의 버전에서만 정상적으로 작동한다.
 */
public class CPUMonitor implements Monitor
{
    private static String TAG = "CPUMonitor";

    /**
     * Static, so every CPUMonitor instance shares it, and each constructor call replaces it with
     * an empty item. It holds the previous raw sample between calls.
     */
    static CPUMonitorItem oldMonitorItem;

    public CPUMonitor()
    {
        oldMonitorItem = new CPUMonitorItem();
    }

    @Override
    public MonitorItem getItem()
    {
        return oldMonitorItem;
    }

    @Override
    public void init()
    {
        oldMonitorItem.init();
    }

    @Override
    public MonitorItem monitoring()
    {
        // O버전 미만에서만 작동한다.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return null;
        }

        RandomAccessFile file = null;
        try
        {
            file = new RandomAccessFile("/proc/stat", "r");
            String load = file.readLine();

            // Splitting on runs of spaces puts the label token first and the counters after it, so
            // removing index 0 leaves the ten counters at indices 0 to 9. A line with fewer fields
            // makes get throw, and the generic catch turns that into a logged null result.
            LinkedList<String> CPUInfos = new LinkedList<String>(Arrays.asList(load.split(" +")));
            CPUInfos.remove(0);

            CPUMonitorItem monitorItem = new CPUMonitorItem();
            monitorItem.setUser(Integer.parseInt(CPUInfos.get(0)));
            monitorItem.setNice(Integer.parseInt(CPUInfos.get(1)));
            monitorItem.setSystem(Integer.parseInt(CPUInfos.get(2)));
            monitorItem.setIdle(Integer.parseInt(CPUInfos.get(3)));
            monitorItem.setIowait(Integer.parseInt(CPUInfos.get(4)));
            monitorItem.setIrq(Integer.parseInt(CPUInfos.get(5)));
            monitorItem.setSoftirq(Integer.parseInt(CPUInfos.get(6)));
            monitorItem.setSteal(Integer.parseInt(CPUInfos.get(7)));
            monitorItem.setGuest(Integer.parseInt(CPUInfos.get(8)));
            monitorItem.setGuest_nice(Integer.parseInt(CPUInfos.get(9)));

            // After construction or init() the stored sample has user -1, so the first reading
            // only becomes the baseline and no deltas are reported.
            if(oldMonitorItem.isNew() == true)
            {
                oldMonitorItem = monitorItem;
                file.close();
                return null;
            }

            // Each delta is the growth of a counter since the previous call; for example, user
            // 1000 and then 1050 gives userUsage 50.
            monitorItem.setUserUsage(monitorItem.getUser() - oldMonitorItem.getUser());
            monitorItem.setNiceUsage(monitorItem.getNice() - oldMonitorItem.getNice());
            monitorItem.setSystemUsage(monitorItem.getSystem() - oldMonitorItem.getSystem());
            monitorItem.setIdleUsage(monitorItem.getIdle() - oldMonitorItem.getIdle());
            monitorItem.setIowaitUsage(monitorItem.getIowait() - oldMonitorItem.getIowait());
            monitorItem.setIrqUsage(monitorItem.getIrq() - oldMonitorItem.getIrq());
            monitorItem.setSoftirqUsage(monitorItem.getSoftirq() - oldMonitorItem.getSoftirq());
            monitorItem.setStealUsage(monitorItem.getSteal() - oldMonitorItem.getSteal());
            monitorItem.setGuestUsage(monitorItem.getGuest() - oldMonitorItem.getGuest());
            monitorItem.setGuest_niceUsage(monitorItem.getGuest_nice() - oldMonitorItem.getGuest_nice());

            // The new sample becomes the baseline for the next call and is also what getItem()
            // returns.
            oldMonitorItem = monitorItem;

            file.close();
            return oldMonitorItem;
        }
        catch (IOException e)
        {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
            return null;
        }
        catch (Exception e)
        {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(TAG, sw.toString());
            return null;
        }
        finally
        {
            // This second close covers the exception paths; an IOException from close is ignored.
            if(file != null)
            {
                try
                {
                    file.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }
}
