/*
 * Reports device memory figures that ActivityManager writes into a MemoryInfo. They are captured
 * once, in the constructor, so toJson on a kept instance repeats that snapshot instead of giving
 * current values. toJsonArray gives null.
 */
package io.ralvotro.core.dump.Resource.memory;

import android.app.ActivityManager;
import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's memory (bytes) as the system reports it, sampled when the object is made.
 */
public class MemInfoResource implements Resource {
    private final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    /**
     * getMemoryInfo fills the final field in place, and every later method only reads it.
     * CoreContext must already hold the app context when this object is built.
     */
    public MemInfoResource() {
        ((ActivityManager) CoreContext.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryInfo(memoryInfo);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("total", memoryInfo.totalMem);
            json.put("avail", memoryInfo.availMem);
            json.put("threshold", memoryInfo.threshold);
            json.put("low_memory", memoryInfo.lowMemory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        return toJson().toString();
    }
}
