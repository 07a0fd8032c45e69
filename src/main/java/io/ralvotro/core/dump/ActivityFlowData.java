/*
 * Records one screen-flow entry for a dump: the activity name and flow time, plus the transaction
 * id taken from CoreContext when the object is built. getDumpData turns it into a JSON object
 * tagged "flow".
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFlowData implements DumpData {
    String activityName = "Others";
    Long flowTime;
    String txId;
    String behaviorTxId;

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    /**
     * Captures whatever ActivityStack reports as current right now, with a flow time of 0.
     */
    public ActivityFlowData() {
        activityName = ActivityStack.getInstance().getCurrentActivity();
        flowTime = 0L;
        txId = CoreContext.getInstance().getTxId();
    }

    public ActivityFlowData(String activityName, Long flowTime) {
        this.activityName = activityName;
        this.flowTime = flowTime;
        txId = CoreContext.getInstance().getTxId();
    }


    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "flow");
            jsonObject.put("activity_name", activityName);
            jsonObject.put("flow_time", flowTime);
            // Stays null unless setBehaviorTxId was called, and org.json then leaves the key out.
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            // Read at serialization, so it can differ from activity_name if the screen changed
            // after construction.
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e(ActivityFlowData.class.getSimpleName(), sw.toString());
        }
        return jsonObject;
    }
}
