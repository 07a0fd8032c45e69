/*
 * The field initializers sample the Runtime heap figures and the native heap allocated size, so
 * each instance holds values from the moment it was built. toJson writes them unchanged, and
 * toJsonArray gives null.
 */
package io.ralvotro.core.dump.Resource.memory;

import android.os.Debug;

import io.ralvotro.core.dump.Resource.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's Java and native heap (bytes), sampled when the object is made.
 */
public class MemoryResource implements Resource {
    private final long heapMax = Runtime.getRuntime().maxMemory();
    private final long heapTotal = Runtime.getRuntime().totalMemory();
    /**
     * Free space is measured within heapTotal, not heapMax. The Java heap in use is heapTotal
     * minus heapFree, so 64 MB total with 16 MB free means 48 MB in use.
     */
    private final long heapFree = Runtime.getRuntime().freeMemory();
    private final long nativeHeap = Debug.getNativeHeapAllocatedSize();

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("heap_max", heapMax);
            json.put("heap_total", heapTotal);
            json.put("heap_free", heapFree);
            json.put("native_heap", nativeHeap);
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
