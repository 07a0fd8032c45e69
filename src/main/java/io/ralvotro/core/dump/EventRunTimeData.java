/*
 * Times a named event within an activity by its start and end timestamps and tags it with the
 * CoreContext transaction id taken at construction. The fields are filled either by the
 * four-argument constructor or by setters after the no-argument one. getDumpData then reads them
 * through the getters into a JSON object of type "event", adding the behavior id if it was set and
 * the screen current at serialization.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRunTimeData implements DumpData {
    /**
     * Anything never set is reported as an empty name or a zero time.
     */
    private String activityName = "";
    private String eventName = "";
    /**
     * These are boxed, so a setter given null makes org.json omit the start_time or end_time key.
     */
    private Long startTime = 0L;
    private Long endTime = 0L;
    String txId;
    String behaviorTxId;

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    public EventRunTimeData() {
        txId = CoreContext.getInstance().getTxId();
    }

    public EventRunTimeData(String activityName, String eventName,
                            Long startTime, Long endTime) {
        this.activityName = activityName;
        this.eventName = eventName;
        this.startTime = startTime;
        this.endTime = endTime;
        txId = CoreContext.getInstance().getTxId();
    }


    public String getActivityName() {
        return activityName;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try{
            // A JSONException stops filling at the failing key, and the keys put before it stay in
            // the returned object.
            jsonObject.put("type", "event");
            jsonObject.put("activity_name", getActivityName());
            jsonObject.put("event_name", getEventName());
            jsonObject.put("start_time", getStartTime());
            jsonObject.put("end_time", getEndTime());
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getEventName() {
        return eventName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
