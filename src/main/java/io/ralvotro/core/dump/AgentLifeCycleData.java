/*
 * Holds one agent lifecycle event, a cycle state and its start time, together with the transaction
 * id read from CoreContext at construction. getDumpData serializes it as a JSON object of type
 * "agent_lifecycle" and adds the screen that is current at serialization time.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentLifeCycleData implements DumpData {
    /**
     * With the no-argument constructor and no setter calls, the event reports STOP with a start
     * time of 0.
     */
    private AgentCycle cycleName = AgentCycle.STOP;
    private long startTime = 0L;
    String txId;
    String behaviorTxId;

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    public AgentLifeCycleData() {
        txId = CoreContext.getInstance().getTxId();
    }

    public AgentLifeCycleData(AgentCycle cycleName, long startTime) {
        this.cycleName = cycleName;
        this.startTime = startTime;
        txId = CoreContext.getInstance().getTxId();
    }

    public AgentCycle getCycleName() {
        return cycleName;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("type", "agent_lifecycle");
            jsonObject.put("cycle_name", cycleName);
            jsonObject.put("start_time", startTime);
            // Omitted from the JSON while behaviorTxId is still null.
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCycleName(AgentCycle cycleName) {
        this.cycleName = cycleName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public enum AgentCycle{
        STOP,
        BACKGROUND,
        FOREGROUND,
        FORCE_STOP;
    }
}
