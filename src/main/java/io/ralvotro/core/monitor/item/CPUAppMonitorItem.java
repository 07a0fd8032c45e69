/*
 * Holds per-process CPU time counters and their per-interval deltas in parallel arrays indexed by
 * the order of label, and reports them as a single usage percentage. Each setter and getter maps
 * its named field to a fixed index. init() and the constructor set the labeled slots to -1, which
 * isNew() detects through utime. toJsonString() combines the four time deltas with the clock rate
 * read from CPUProcessorInfo, and both toJson() and toLogString() build on that string.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.dump.Resource.cpu.CPUProcessorInfo;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUAppMonitorItem implements MonitorItem
{
    public String[] label = new String[]{"utime", "stime", "cutime", "cstime", "starttime"};

    /**
     * Each value in items and itemUsages sits at the index of its name in label; for example,
     * cutime is at index 2.
     */
    public long[] items = new long[]{-1, -1, -1, -1, -1, -1};

    public int[] itemUsages = new int[]{-1, -1, -1, -1, -1, -1};

    public CPUAppMonitorItem()
    {
        init();
    }

    public long getCstime() { return items[3];  }
    public int getCstimeUsage() { return itemUsages[3]; }

    public long getCutime() { return items[2]; }
    public int getCutimeUsage() { return itemUsages[2]; }

    public long getStarttime() { return items[4]; }
    public int getStarttimeUsage() { return itemUsages[4]; }

    public long getStime() { return items[1]; }
    public int getStimeUsage() { return itemUsages[1]; }

    public long getUtime() { return items[0]; }
    public int getUtimeUsage() { return itemUsages[0]; }

    @Override
    public void init()
    {
        for(int i = 0; i < label.length; i++)
        {
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew()
    {
        // Only utime is checked, so the item counts as new until setUtime stores a value of zero
        // or more.
        return (items[0] < 0);
    }

    public void setCstime(long cstime) { items[3] = cstime; }
    public void setCstimeUsage(int cstimeUsage) { itemUsages[3] = cstimeUsage; }

    public void setCutime(long cutime) { items[2] = cutime; }
    public void setCutimeUsage(int cutimeUsage) { itemUsages[2] = cutimeUsage; }

    public void setStarttime(long starttime) { items[4] = starttime; }
    public void setStarttimeUsage(int starttimeUsage) { itemUsages[4] = starttimeUsage; }

    public void setStime(long stime) { items[1] = stime; }
    public void setStimeUsage(int stimeUsage) { itemUsages[1] = stimeUsage; }

    public void setUtime(long utime) { items[0] = utime; }
    public void setUtimeUsage(int utimeUsage) { itemUsages[0] = utimeUsage; }

    @Override
    public JSONObject toJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            // If toJsonString returns an empty string, this constructor throws JSONException and
            // the empty object made above is returned.
            obj = new JSONObject(toJsonString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString()
    {
        try {
            StringBuilder builder = new StringBuilder();
            double thisCpuClock = -1;

            // CPU 정보 가져오기
            Map<String, String> cpuInfo = null;
            Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Get Process info");
            List<Map<String, String>> cpuInfoList = CPUProcessorInfo.getInstance().getCpuInfoList();
            // When several entries carry cpu MHz, the last one wins; entries without it are
            // skipped.
            for (Iterator<Map<String, String>> cpuIter = cpuInfoList.iterator(); cpuIter.hasNext(); ) {
                cpuInfo = cpuIter.next();
                if (cpuInfo.get("cpu MHz") != null) {
                    Logger.d("Common", LogOption.Type.RESOURCE,  "CPU_APP", "" + cpuInfo.get("cpu MHz"));
                    thisCpuClock = Double.parseDouble(cpuInfo.get("cpu MHz"));
                }
            }

            // cpu usage (클럭 대비 사용률, %)
            double cpuClockUsage = 0.000D;
            // If no cpu MHz value was found, the clock stays -1 and the reported usage is 0.0.
            if(thisCpuClock > 0)
            {
                Logger.d("Common", LogOption.Type.RESOURCE,  "CPU_APP", "" + thisCpuClock);
                int totalCpuClock = 0;

                // Only the four time deltas are added; starttime is not part of the sum.
                totalCpuClock += getUtimeUsage();
                totalCpuClock += getStimeUsage();
                totalCpuClock += getCutimeUsage();
                totalCpuClock += getCstimeUsage();
                Logger.d("Common", LogOption.Type.RESOURCE, "CPU_APP", "Total Clock : " + totalCpuClock);

                // Multiplying by 10000, flooring and dividing by 100 gives a percentage truncated
                // to two decimals. For example, a total of 30 at 1200 MHz gives 30 / 1200 = 0.025,
                // then floor(250) = 250, then 2.5.
                cpuClockUsage = Math.floor(((double)totalCpuClock / (double)thisCpuClock) * 10000) / (double)100;
                Logger.d("Common", LogOption.Type.RESOURCE,  "CPU_APP", "Usage : " + cpuClockUsage);
            }

            builder.append("{");
            builder.append("\""); builder.append("usage"); builder.append("\":");
            builder.append(cpuClockUsage);
            builder.append("}");

            return builder.toString();
        }
        catch(Exception e)
        {
            // Any failure, such as a cpu MHz value that does not parse, yields an empty string.
            // toJson then returns an empty JSONObject because that string is not valid JSON.
            return "";
        }
    }

    @Override
    public String toLogString() {
        return toJsonString();
    }
}
