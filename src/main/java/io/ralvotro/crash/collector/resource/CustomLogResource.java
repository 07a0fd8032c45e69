/*
 * Takes the custom log list from the collector at construction and turns it into a JSON array of
 * strings in reverse order. The other two serializers return null.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.logs.CustomLogCollector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomLogResource implements Resource {

    List<String> customLogs = new ArrayList<>();

    public CustomLogResource() {
        customLogs = CustomLogCollector.getCustomLog();
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {

        JSONArray ja = new JSONArray();

        // The last element comes first, so logs ["a","b","c"] become ["c","b","a"].
        for(int i=customLogs.size()-1; i>=0; i--){

            ja.put(customLogs.get(i));
        }

        return ja;
    }

    @Override
    public String toJsonString() {
        return null;
    }
}
