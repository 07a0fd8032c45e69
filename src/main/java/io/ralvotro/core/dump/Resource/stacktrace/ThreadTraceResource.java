/*
 * The constructor takes a snapshot of every live thread's stack, keyed by thread name. toJson
 * turns each stack into an array of frame strings, and toJsonArray gives null.
 */
package io.ralvotro.core.dump.Resource.stacktrace;

import io.ralvotro.core.dump.Resource.Resource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stack of every live thread, keyed by thread name, taken when the object is made.
 */
public class ThreadTraceResource implements Resource {
    private final HashMap<String, List<StackTraceElement>> allThreads = new HashMap<>();

    public ThreadTraceResource() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            // Entries are keyed by name, so when several threads share a name, only the one the
            // iteration reaches last keeps its stack.
            allThreads.put(e.getKey().getName(), Arrays.asList(e.getValue()));
        }
    }

    /**
     * Returns the map itself, not a copy, so any change a caller makes shows up in later toJson
     * output.
     */
    public HashMap<String, List<StackTraceElement>> getAllThreadTracing() {
        return allThreads;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, List<StackTraceElement>> e : allThreads.entrySet()) {
                JSONArray frames = new JSONArray();
                for (StackTraceElement frame : e.getValue()) {
                    // Each frame is written in its StackTraceElement.toString() form, such as
                    // "Foo.bar(Foo.java:42)", with innermost frames first.
                    frames.put(frame.toString());
                }
                json.put(e.getKey(), frames);
            }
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
