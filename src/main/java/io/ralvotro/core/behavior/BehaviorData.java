/*
 * Holds one screen-behavior record and turns it into a JSON object tagged "behavior" for the dump
 * output. The record keeps a start time, a screen name, a depth, its own behavior id, and the
 * transaction id that CoreContext held when the record was built. toString reuses getDumpData, so
 * both give the same JSON text.
 */
package io.ralvotro.core.behavior;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorData implements DumpData {

    /**
     * This field is package-private, unlike the others, so classes in this package can read or
     * write it directly.
     */
    String behaviorTxId;
    private long datetime = 0;
    private String screenName;
    private int depth;
    private String txId;

    public String getBehaviorTxId() {
        return behaviorTxId;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();

        try {
            json.put("type", "behavior");
            // For the string fields, org.json's put removes the key when the value is null, so a
            // null screenName or txId leaves that key out of the JSON.
            json.put("screen_name",screenName);
            json.put("start_time",datetime);
            json.put("depth",depth);
            json.put("behaviorTxId",behaviorTxId);
            json.put("txId",txId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getTxId() {
        return txId;
    }

    public void setBehaviorTxId(String behaviorTxId) {
        this.behaviorTxId = behaviorTxId;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }


    /**
     * Gets a fresh id from Util.getUUID, so each record built through this constructor has its own
     * behavior id.
     */
    public BehaviorData(long datetime, String screenName, int depth) {
        this(datetime, screenName, depth, Util.getUUID());

    }

    public BehaviorData(long datetime, String screenName, int depth, String behaviorTxId) {
        this.datetime = datetime;
        this.screenName = screenName;
        this.depth = depth;
        this.behaviorTxId = behaviorTxId;
        // Captures the transaction id current at construction. Later changes in CoreContext do not
        // reach this record unless setTxId is called.
        this.txId = CoreContext.getInstance().getTxId();
    }

    @Override
    public String toString() {
        return getDumpData().toString();
    }



}
