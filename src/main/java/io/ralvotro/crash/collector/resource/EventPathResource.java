/*
 * Serializes the event path list as a JSON array with one object per item, holding its datetime,
 * class name, method name, label and line number. Only toJsonArray produces output.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.eventpath.EventPathItem;
import io.ralvotro.core.eventpath.EventPathManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPathResource implements Resource {

    /**
     * Fetched from the manager singleton when the instance is created, because field initializers
     * run as part of construction.
     */
    List<EventPathItem> eventpaths = EventPathManager.getInstance().getEventPathList();



    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {

        JSONArray ja = new JSONArray();

        try{
            for(EventPathItem item : eventpaths){
                JSONObject jo = new JSONObject();
                jo.put("datetime", item.getDatetime());
                jo.put("classname", item.getClassName());
                jo.put("methodname", item.getMethodName());
                jo.put("label", item.getEventLabel());
                jo.put("linenum", item.getLineNum());
                ja.put(jo);
            }

        }catch (JSONException je){
            je.printStackTrace();
        }

        return ja;
    }

    @Override
    public String toJsonString() {
        return null;
    }
}
