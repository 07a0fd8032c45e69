/*
 * Turns one recorded HTTP exchange into a JSON dump object tagged "request", with its timing,
 * host, status, path, method, protocol and port. It also adds transaction ids and the screen name.
 * txId is taken from CoreContext when the object is built and taken again by setBehaviorTxId.
 * Addon data is added only when the HTTP addon option is on and the exchange carries addon data.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.HttpData;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkResponseData implements DumpData {
    HttpData networkResponseData;
    String behaviorTxId;
    String txId;

    public NetworkResponseData(HttpData networkResponseData) {
        this.networkResponseData = networkResponseData;
        // Snapshot of the shared transaction id at capture time, so a later transaction change
        // does not alter this record unless setBehaviorTxId is called.
        this.txId = CoreContext.getInstance().getTxId();
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject dumpData = new JSONObject();
        try {
            dumpData.put("type", "request");
            dumpData.put("request_time", networkResponseData.getStartTime());
            dumpData.put("response_time", networkResponseData.getEndTime());
            dumpData.put("host", networkResponseData.getHostName());
            dumpData.put("status", networkResponseData.getStatus());
            dumpData.put("path_name", networkResponseData.getPathName());
            dumpData.put("method", networkResponseData.getMethod());
            dumpData.put("protocol", networkResponseData.getProtocol());
            dumpData.put("port", networkResponseData.getPort());
            // Null unless setBehaviorTxId ran first; org.json drops a key whose value is null, so
            // the field is then absent.
            dumpData.put("behaviorTxId", behaviorTxId);
            dumpData.put("txId", txId);
            // Read when the dump is built, not when the response was captured, so it names
            // whichever activity is current at dump time.
            dumpData.put("screen_name", ActivityStack.getInstance().getCurrentActivity());

            if(CoreContext.getInstance().getOption().isHttpAddon() && networkResponseData.getAddonData() != null) {
                dumpData.put("addonData",networkResponseData.getAddonData().getData());
            }
        } catch (JSONException e) {
            // A failed put leaves the fields written so far, and that partial object is still
            // returned.
            e.printStackTrace();
        }
        return dumpData;
    }


    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
        // Refreshes txId as well, so both ids describe the same moment.
        this.txId = CoreContext.getInstance().getTxId();
    }

    @Override
    public String toString() {
        return networkResponseData.toString();
    }
}
