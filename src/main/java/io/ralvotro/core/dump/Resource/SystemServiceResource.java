/*
 * Takes a one-time snapshot of whether wifi, mobile network and GPS are on, using the app context
 * from CoreContext. Each check reports false when the needed permission is missing, so false can
 * mean either off or not permitted. The snapshot is held in one map that is returned as is, as a
 * JSONObject, or as a hand-built JSON string. Values are never re-read after construction.
 */
package io.ralvotro.core.dump.Resource;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class SystemServiceResource implements Resource {
    HashMap<String, Boolean> systemServiceList = new HashMap<>();

    public SystemServiceResource() {
        // All three states are read once here. A resource made later gives a fresh reading, but
        // this one never changes.
        systemServiceList.put("wifi", checkWifiNetworkOn(CoreContext.getInstance().getAppContext()));
        systemServiceList.put("mobile_network", checkMobileNetworkOn(CoreContext.getInstance().getAppContext()));
        systemServiceList.put("gps", checkGpsOn(CoreContext.getInstance().getAppContext()));
    }

    /*
     * ================================================================
     * Method used collection system service information
     * ================================================================
     */
    private boolean checkGpsOn(Context mContext) {
        // Without fine location permission the provider is not queried, and GPS reports false even
        // when it is enabled.
        if (mContext.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            LocationManager service = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (enabled == false) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean checkMobileNetworkOn(Context mContext) {
        return checkNetworkOn(mContext, ConnectivityManager.TYPE_MOBILE);
    }

    private boolean checkNetworkOn(Context mContext, int networkType) {
        boolean result = false;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            int hasPerm = packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, mContext.getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager cManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null for a network type the device lacks, so the call
                // below throws and the catch turns it into false.
                return cManager.getNetworkInfo(networkType).isConnected();
            }
        } catch (Exception e) {
        }
        // Reached when permission is denied or any exception was swallowed; either way the service
        // reads as off.
        return result;
    }

    private boolean checkWifiNetworkOn(Context mContext) {
        return checkNetworkOn(mContext, ConnectivityManager.TYPE_WIFI);

    }

    public HashMap<String, Boolean> getSystemServiceList() {
        return systemServiceList;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject(systemServiceList);
    }

    @Override
    public JSONArray toJsonArray() {
        return new JSONArray();
    }

    @Override
    public String toJsonString() {
        // Keys come out in HashMap iteration order, not in insertion order.
        StringBuilder json = new StringBuilder("{");
        int loopIndex = 0;
        String key = null;
        Iterator<String> iterator = systemServiceList.keySet().iterator();
        while(iterator.hasNext()) {
            key = iterator.next();
            json.append("\"").append(key).append("\":").append(systemServiceList.get(key));
            // Compares the index before the increment, so with three entries positions 0 and 1 get
            // a comma and position 2 gets the closing brace.
            if (loopIndex++ == systemServiceList.size() - 1) {
                json.append("}");
            } else {
                json.append(",");
            }
        }
        return json.toString();
    }

}
