/*
 * Carries what a web page reported, with the activity name, txId and app metadata text, as a
 * "webview" dump record. The screen name is read when getDumpData runs, not when the object is
 * built.
 */
package io.ralvotro.mpm.network.webview;

import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a web page reported through the ImqaBridge interface, with the app's resources at that
 * moment, as a "webview" dump record.
 */
public class WebviewLoadData implements DumpData {
    private final String activityName;
    private final String data;
    private final String txId;
    /**
     * Must be JSON object text, because getDumpData parses it again on every call.
     */
    private final String appMetaData;
    private String behaviorTxId;

    public WebviewLoadData(String activityName, String data, String txId, String appMetaData) {
        this.activityName = activityName;
        this.data = data;
        this.txId = txId;
        this.appMetaData = appMetaData;
    }

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "webview");
            json.put("activity_name", activityName);
            json.put("data", data);
            // If the text does not parse, the exception is caught below, and behaviorTxId, txId
            // and screen_name are left out of the record.
            json.put("app_meta", new JSONObject(appMetaData));
            json.put("behaviorTxId", behaviorTxId);
            json.put("txId", txId);
            // Read at serialisation, so it reflects the screen shown then.
            json.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
