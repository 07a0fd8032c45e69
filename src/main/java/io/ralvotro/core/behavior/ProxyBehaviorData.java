/*
 * Carries the same fields and id handling as BehaviorData, but getDumpData returns null, so this
 * variant contributes no JSON payload.
 */
package io.ralvotro.core.behavior;

import io.ralvotro.core.util.Util;

import org.json.JSONObject;

public class ProxyBehaviorData extends BehaviorData {

    public ProxyBehaviorData(long datetime, String screenName, int depth) {
        super(datetime, screenName, depth);
    }

    @Override
    public JSONObject getDumpData() {
        return null;
    }

    public ProxyBehaviorData(long datetime, String screenName, int depth, String behaviorTxId) {
        super(datetime, screenName, depth, behaviorTxId);
    }

    /**
     * The no-argument form uses zero time and depth, an empty screen name and a fresh UUID.
     */
    public ProxyBehaviorData(){
        super(0, "", 0, Util.getUUID());
    }
}
