/*
 * One render measurement as a dump record: activity name, lifecycle step, start and end times, and
 * two transaction ids. txId is taken from CoreContext when the object is built, while behaviorTxId
 * may be set later and stays null until then. getDumpData turns them into a JSON object of type
 * render, adding the current screen name at that moment.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time an activity spent in one lifecycle step, measured between IMQAMpmAgent.startRender and
 * endRender; the step names match FragmentRenderData's.
 */
public class ActivityRenderData implements DumpData {
    public static final String CREATED = "onCreate";
    public static final String STARTED = "onStart";
    public static final String RESUMED = "onResume";

    private final String activityName;
    private final String lifecycleName;
    private final Long startTime;
    private final Long endTime;
    private final String txId;
    private String behaviorTxId;

    public ActivityRenderData(String activityName, String lifecycleName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
        txId = CoreContext.getInstance().getTxId();
    }

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "render");
            jsonObject.put("activity_name", activityName);
            jsonObject.put("lifecycle_name", lifecycleName);
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            // JSONObject.put with a null value removes the key, so an unset behaviorTxId, or a
            // null time, leaves that field out.
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            // Read from ActivityStack when the record is dumped, not when it was measured, so it
            // can name a later activity.
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        } catch (JSONException e) {
            // On failure the fields put so far are still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
