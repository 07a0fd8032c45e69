/*
 * Holds a single frames-per-second value and renders it as JSON or as a log line. The array is
 * initialised to -1 without any constructor, so a new item reports isNew() true until
 * setFramePerSecond stores zero or more. init() puts the value back to -1.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameMonitorItem implements MonitorItem
{
    public String[] label = new String[]{"fps"};

    public long[] items = new long[]{-1};

    public long getFramePerSecond()
    {
        return items[0];
    }

    @Override
    public void init()
    {
        for(int i = 0; i < label.length; i++)
        {
            items[i] = -1;
        }
    }

    @Override
    public boolean isNew()
    {
        return items[0] < 0;
    }

    public void setFramePerSecond(long fps)
    {
        items[0] = fps;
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
        // No array form is produced; callers get null.
        return null;
    }

    @Override
    public String toJsonString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // With one label, the loop appends the brace right after the only pair, so an fps of 60
        // yields {"fps":60}.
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
        // A fresh item logs a newline followed by fps : -1.
        StringBuilder builder = new StringBuilder("\n");

        for (int i = 0; i < label.length; i++) {
            builder.append(label[i]);
            builder.append(" : ");
            builder.append(items[i]);
            builder.append("\n"); }

        return builder.toString();
    }
}
