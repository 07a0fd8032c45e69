/*
 * AddonData implementation that uses the same header name for request and response. setData parses
 * a JSON body into three int fields and logs each one. getData always returns null.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ImqaAddonData implements AddonData {
    //header
    String requestKey = "IMQA-HTTP-KEY";
    String responseKey = "IMQA-HTTP-KEY";

    //body
    int endTime = 0;
    int elapsedTime = 0;
    int txid = 0;

    @Override
    public String getRequestKey(){return requestKey;}

    @Override
    public String getResponseKey(){return responseKey;}

    @Override
    public String getData() {
        return null;
    }

    @Override
    public void setData(String str) {
        try{
            JSONObject obj = new JSONObject(str);
            // get returns Object, and the int cast works only when it is an Integer; a Long or
            // String value throws ClassCastException, which the catch below does not handle.
            endTime = (int)obj.get("endTime");
            elapsedTime = (int)obj.get("elapsedTime");
            txid = (int)obj.get("txid");

            Logger.d(LogOption.Type.ADDITIONAL_HTTP,"endTime", endTime+"");
            Logger.d(LogOption.Type.ADDITIONAL_HTTP,"elapsedTime", elapsedTime+"");
            Logger.d(LogOption.Type.ADDITIONAL_HTTP,"txid", txid+"");
        }catch (JSONException e){

        }

    }

}
