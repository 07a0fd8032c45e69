package io.ralvotro.core.monitor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One sample of a monitor; isNew is true until the first value is stored.
 */
public interface MonitorItem {
    void init();

    boolean isNew();

    JSONObject toJson();

    JSONArray toJsonArray();

    String toJsonString();

    String toLogString();
}
