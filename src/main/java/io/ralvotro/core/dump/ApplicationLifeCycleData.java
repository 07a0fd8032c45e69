/*
 * Describes an application start: the process name and start time, plus the CoreContext
 * transaction id captured when the object is created. getDumpData emits it as a JSON object of
 * type "start", along with the screen ActivityStack reports at that moment.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationLifeCycleData implements DumpData {
    /**
     * The no-argument constructor leaves an empty name and a zero time until the setters run.
     */
    private String processName = "";
    private long startTime = 0L;
    String txId;
    String behaviorTxId;

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    public ApplicationLifeCycleData() {
        txId = CoreContext.getInstance().getTxId();
    }

    public ApplicationLifeCycleData(String processName, long startTime) {
        this.processName = processName;
        this.startTime = startTime;
        txId = CoreContext.getInstance().getTxId();
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("type", "start");
            jsonObject.put("process_name", processName);
            jsonObject.put("start_time", startTime);
            // Null until setBehaviorTxId is called; while it is null, org.json drops the key.
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getProcessName() {
        return processName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
