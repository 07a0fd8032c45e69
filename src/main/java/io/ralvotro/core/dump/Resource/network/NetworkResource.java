/*
 * Builds a JSON snapshot of network traffic counters: received and sent bytes and packets for
 * total, mobile and uid traffic, plus an Android-support flag. parseResource writes the JSON text
 * by hand. toJsonString returns that text as is, while toJson parses it into a JSONObject.
 */
package io.ralvotro.core.dump.Resource.network;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkResource implements Resource {
    /**
     * Per-instance flag that starts false and is written as a bare JSON boolean.
     */
    private boolean isSupportByAndroid = false;

    /**
     * The counters are static, so every instance reads the same values. Each long starts at 0 and
     * is written as an unquoted JSON number.
     */
    private static long totalRxBytes;
    private static long totalTxBytes;
    private static long totalRxPackets;
    private static long totalTxPackets;

    private static long mobileRxBytes;
    private static long mobileTxBytes;
    private static long mobileRxPackets;
    private static long mobileTxPackets;

    private static long uidRxBytes;
    private static long uidTxBytes;
    private static long uidRxPackets;
    private static long uidTxPackets;

    /**
     * Every value is a boolean or long, so none needs quoting or escaping; with all defaults the
     * text reads {"type":"network","is_android_support":false,"total_rx_bytes":0,...}. Only the
     * uid_tx_packets pair has no trailing comma, which keeps the object valid.
     */
    private String parseResource() {
        String result;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"network\",");
        sb.append("\"is_android_support\":").append(isSupportByAndroid).append(",");

        sb.append("\"total_rx_bytes\":").append(totalRxBytes).append(",");
        sb.append("\"total_tx_bytes\":").append(totalTxBytes).append(",");
        sb.append("\"total_rx_packets\":").append(totalRxPackets).append(",");
        sb.append("\"total_tx_packets\":").append(totalTxPackets).append(",");

        sb.append("\"mobile_rx_bytes\":").append(mobileRxBytes).append(",");
        sb.append("\"mobile_tx_bytes\":").append(mobileTxBytes).append(",");
        sb.append("\"mobile_rx_packets\":").append(mobileRxPackets).append(",");
        sb.append("\"mobile_tx_packets\":").append(mobileTxPackets).append(",");

        sb.append("\"uid_rx_bytes\":").append(uidRxBytes).append(",");
        sb.append("\"uid_tx_bytes\":").append(uidTxBytes).append(",");
        sb.append("\"uid_rx_packets\":").append(uidRxPackets).append(",");
        sb.append("\"uid_tx_packets\":").append(uidTxPackets);
        sb.append("}");
        result = sb.toString();
        return result;
    }

    @Override
    public JSONObject toJson() {
        // Starts empty, so a parse failure returns {} instead of null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(parseResource());
        } catch (JSONException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            Logger.e("NetworkResource", errors.toString());
        }

        return jsonObject;
    }

    @Override
    public JSONArray toJsonArray() {
        // Callers get null here, not an empty array.
        return null;
    }

    @Override
    public String toJsonString() {
        return parseResource();
    }
}
