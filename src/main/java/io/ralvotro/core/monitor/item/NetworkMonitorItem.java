/*
 * Holds two parallel arrays indexed by label, with 0 for rx and 1 for tx: the running byte totals
 * and their changes. A value of -1 in both marks an item that has no sample yet. toJson writes
 * only the changes, and toLogString gives the same JSON.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bytes the app received and sent, and their change since the previous sample.
 */
public class NetworkMonitorItem implements MonitorItem {
    /**
     * The length of label bounds every loop, so items and itemUsages must always match it in
     * length.
     */
    public String[] label = new String[]{"rx", "tx"};
    public long[] items = new long[]{-1, -1};
    public long[] itemUsages = new long[]{-1, -1};

    @Override
    public void init() {
        for (int i = 0; i < label.length; i++) {
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only the rx total is checked to decide whether the item is new.
        return items[0] < 0;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i < label.length; i++) {
                // An item that was never sampled writes {"rx":-1,"tx":-1}.
                obj.put(label[i], itemUsages[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toLogString() {
        return toJsonString();
    }
}
