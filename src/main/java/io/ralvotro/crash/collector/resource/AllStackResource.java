/*
 * Captures every thread's stack trace once, at construction, and serializes the snapshot as a JSON
 * array with one object per thread: the thread's name under "thread_name" and its frames under
 * "callstack". toJson and toJsonString return null, so toJsonArray is the only output.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllStackResource implements Resource {

    /**
     * Maps each thread name to its frames; the constructor replaces this empty map with the
     * snapshot.
     */
    HashMap<String,List<StackTraceElement>> allThreads = new HashMap<>();


    public AllStackResource(){
        allThreads = new ThreadTraceResource().getAllThreadTracing();
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {

        JSONArray ja = new JSONArray();
        try {
            // HashMap key order is unspecified, so the thread order in the array can differ
            // between runs.
            for(String thread_name : this.allThreads.keySet()){
                JSONObject jo = new JSONObject();
                jo.put("thread_name", thread_name);
                StringBuilder sb =  new StringBuilder();
                for(StackTraceElement ste : this.allThreads.get(thread_name)){
                    sb.append( ste.toString() );
                    // The separator is also added after the last frame, so frames "a" and "b"
                    // become "a\n\tb\n\t".
                    sb.append("\n\t");
                }
                jo.put("callstack", sb.toString());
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
