/*
 * Holds twelve named long counters, indexed by the order of label, and renders them as a flat JSON
 * object or as one line per counter. init() sets every slot to -1, and isNew() tests only the
 * first slot. Unlike the CPU items, toJsonString and toLogString write the raw values in items,
 * not itemUsages.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiskMonitorItem implements MonitorItem
{
    public String[] label = new String[]{"trb", "ttb", "trp", "ttp", "mrb", "mtb", "mrp", "mtp", "urb", "utb", "urp", "utp"};

    public long[] items = new long[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    public int[] itemUsages = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    public DiskMonitorItem()
    {
        init();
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
        // Only trb is checked, so the item counts as new while that slot is negative, whatever the
        // other slots hold.
        return items[0] < 0;
    }

    @Override
    public JSONObject toJson()
    {
        JSONObject obj = new JSONObject();
        try
        {
            // On a JSONException the empty object made above is returned.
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
        // The last pair is closed with a brace instead of a comma. A fresh item yields every key
        // with -1, as in {"trb":-1,...,"utp":-1}.
        for(int i = 0; i < label.length; i++)
        {
            builder.append("\"");
            builder.append(label[i]);
            builder.append("\":");
            builder.append(items[i]);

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
        StringBuilder builder = new StringBuilder("\n");

        for (int i = 0; i < label.length; i++) {
            builder.append(label[i]);
            builder.append(" : ");
            builder.append(items[i]);
            builder.append("\n"); }

        return builder.toString();
    }
}
