/*
 * Stores one reading of the ten CPU time counters in items and the change since the previous
 * reading in itemUsages, both indexed by the order of label. CPUMonitor fills items through the
 * setters, then writes each difference through the matching Usage setter. init() sets every slot
 * to -1, and isNew() reports true while user is still negative. The text outputs, toJsonString and
 * toLogString, emit only the deltas, keyed by label.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUMonitorItem implements MonitorItem
{
    /**
     * The position of each name fixes the index its getters and setters use in items and
     * itemUsages; for example, idle is at 3 and guest_nice at 9. Reordering this array changes the
     * key each value is reported under.
     */
    public String[] label = new String[]{"user", "nice", "system", "idle", "iowait", "irq", "softirq", "steal", "guest", "guest_nice"};

    /**
     * Raw cumulative counters from the last reading; -1 means no reading has been stored yet.
     */
    public int[] items = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Deltas between two readings; they stay -1 until a second reading has been compared with the
     * first.
     */
    public int[] itemUsages = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    public CPUMonitorItem()
    {
        init();
    }

    public int getGuest()
    {
        return items[8];
    }
    public int getGuestUsage()
    {
        return itemUsages[8];
    }

    public int getGuest_nice()
    {
        return items[9];
    }
    public int getGuest_niceUsage()
    {
        return itemUsages[9];
    }

    public int getIdle()
    {
        return items[3];
    }
    public int getIdleUsage()
    {
        return itemUsages[3];
    }

    public int getIowait()
    {
        return items[4];
    }
    public int getIowaitUsage()
    {
        return itemUsages[4];
    }

    public int getIrq()
    {
        return items[5];
    }
    public int getIrqUsage()
    {
        return itemUsages[5];
    }

    public int getNice()
    {
        return items[1];
    }
    public int getNiceUsage()
    {
        return itemUsages[1];
    }

    public int getSoftirq()
    {
        return items[6];
    }
    public int getSoftirqUsage()
    {
        return itemUsages[6];
    }

    public int getSteal()
    {
        return items[7];
    }
    public int getStealUsage()
    {
        return itemUsages[7];
    }

    public int getSystem()
    {
        return items[2];
    }
    public int getSystemUsage()
    {
        return itemUsages[2];
    }

    public int getUser()
    {
        return items[0];
    }
    public int getUserUsage()
    {
        return itemUsages[0];
    }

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
        // Only user is checked. CPUMonitor sets all ten counters together, so a negative user
        // stands for an empty item.
        return (items[0] < 0);
    }

    public void setGuest(int guest)
    {
        items[8] = guest;
    }
    public void setGuestUsage(int guestUsage)
    {
        itemUsages[8] = guestUsage;
    }

    public void setGuest_nice(int guest_nice)
    {
        items[9] = guest_nice;
    }
    public void setGuest_niceUsage(int guest_niceUsage)
    {
        itemUsages[9] = guest_niceUsage;
    }

    public void setIdle(int idle)
    {
        items[3] = idle;
    }
    public void setIdleUsage(int idleUsage)
    {
        itemUsages[3] = idleUsage;
    }
    public void setIowait(int iowait)
    {
        items[4] = iowait;
    }
    public void setIowaitUsage(int iowaitUsage)
    {
        itemUsages[4] = iowaitUsage;
    }

    public void setIrq(int irq)
    {
        items[5] = irq;
    }
    public void setIrqUsage(int irqUsage)
    {
        itemUsages[5] = irqUsage;
    }

    public void setNice(int nice)
    {
        items[1] = nice;
    }
    public void setNiceUsage(int niceUsage)
    {
        itemUsages[1] = niceUsage;
    }

    public void setSoftirq(int softirq)
    {
        items[6] = softirq;
    }
    public void setSoftirqUsage(int softirqUsage)
    {
        itemUsages[6] = softirqUsage;
    }

    public void setSteal(int steal)
    {
        items[7] = steal;
    }
    public void setStealUsage(int stealUsage)
    {
        itemUsages[7] = stealUsage;
    }

    public void setSystem(int system)
    {
        items[2] = system;
    }
    public void setSystemUsage(int systemUsage)
    {
        itemUsages[2] = systemUsage;
    }

    public void setUser(int user)
    {
        items[0] = user;
    }
    public void setUserUsage(int userUsage)
    {
        itemUsages[0] = userUsage;
    }

    @Override
    public JSONObject toJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            // toJsonString builds a braced object with label keys, so this parse normally
            // succeeds. On JSONException the empty object made above is returned.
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
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // A closing brace replaces the comma after the last pair. With a user delta of 50 and
        // every other delta 0, the output is {"user":50,"nice":0,...,"guest_nice":0}.
        for(int i = 0; i < label.length; i++)
        {
            builder.append("\"");
            builder.append(label[i]);
            builder.append("\":");
            builder.append(itemUsages[i]);

            if(i == label.length - 1)
            {
                builder.append("}");
            }
            else
            {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    @Override
    public String toLogString() {
        // Starts with a newline and writes one name : value line per delta, for example user : 50.
        StringBuilder builder = new StringBuilder("\n");

        for (int i = 0; i < label.length; i++) {
            builder.append(label[i]);
            builder.append(" : ");
            builder.append(itemUsages[i]);
            builder.append("\n"); }

        return builder.toString();
    }
}
