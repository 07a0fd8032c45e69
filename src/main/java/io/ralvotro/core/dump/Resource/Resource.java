package io.ralvotro.core.dump.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A sample of a device resource, written into dumps and crash reports as JSON.
 */
public interface Resource {
    JSONObject toJson();

    JSONArray toJsonArray();

    String toJsonString();
}
