/*
 * Wraps the HttpData record of one network request and renders it as a JSON object of type
 * "request". The object holds the host, path, method, status, protocol, port, and request and
 * response times. The transaction id is taken from CoreContext at construction and taken again
 * whenever the behavior id is set.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.HttpData;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseData implements DumpData {
    String txId;
    String behaviorTxId;
    public void setBehaviorTxId(String behaviorTxId){
        this.behaviorTxId = behaviorTxId;
        // Also refreshes txId, so it reflects the context at this call rather than at
        // construction.
        this.txId = CoreContext.getInstance().getTxId();

    }

    HttpData httpData;

    public HttpResponseData(HttpData httpData) {
        this.httpData = httpData;
        txId = CoreContext.getInstance().getTxId();
    }

    @Override
    public String toString() {
        // Delegates entirely to the wrapped HttpData.
        return httpData.toString();
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("type", "request");
            jsonObject.put("request_time",httpData.getStartTime());
            jsonObject.put("response_time",httpData.getEndTime());
            jsonObject.put("host",httpData.getHostName());
            jsonObject.put("status",httpData.getStatus());
            jsonObject.put("path_name",httpData.getPathName());
            jsonObject.put("method",httpData.getMethod());
            jsonObject.put("protocol",httpData.getProtocol());
            jsonObject.put("port",httpData.getPort());
            jsonObject.put("behaviorTxId", behaviorTxId);
            jsonObject.put("txId", txId);
            jsonObject.put("screen_name", ActivityStack.getInstance().getCurrentActivity());
            // Addon data is added only when the httpAddon option is on and the request actually
            // carries addon data.
            if(CoreContext.getInstance().getOption().isHttpAddon() && (httpData.getAddonData()) != null){
                jsonObject.put("addonData", httpData.getAddonData().getData());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }

}
