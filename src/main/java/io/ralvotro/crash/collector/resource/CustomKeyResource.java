/*
 * Takes the custom key log list from the collector at construction and serializes it in reverse
 * order as a JSON array of single-entry objects. toJson and toJsonString return null.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.logs.CustomKeyCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomKeyResource implements Resource {
    /**
     * This field is static, so every constructor call replaces the list that all instances share.
     */
    private static List<Map<String, String>> keyLogs = new ArrayList<>();

    public CustomKeyResource() {
        keyLogs = CustomKeyCollector.getCustomKeyLog();
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray ja = new JSONArray();
        try {
            // Walks from the last index down to zero, so an empty list yields an empty array.
            for (int i = keyLogs.size()-1; i >= 0; i--) {
                Map<String,String> keyLog = keyLogs.get(i);
                JSONObject jo = new JSONObject();
                // Only the first key returned by the map's iterator is written, and any other
                // entries in that map are dropped; next() requires each map to hold at least one
                // entry.
                String key = keyLog.keySet().iterator().next();
                jo.put(key, keyLog.get(key));


                ja.put(jo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ja;
    }

    @Override
    public String toJsonString() {
        return null;
    }
}
