/*
 * Builds the session record the crash module sends. Device and app fields come from a DeviceData
 * created with the object; launch time and crash version are read from the CoreContext singleton
 * each time toJSONObject runs.
 */
package io.ralvotro.crash.session;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.header.DeviceData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app session the crash module reports to the crash server when it connects.
 */
public class SessionInfo {
    /**
     * Created once per SessionInfo, so every call to toJSONObject reads the same DeviceData
     * instance.
     */
    private final DeviceData deviceData = new DeviceData();

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("project_key", deviceData.getProjectKey());
        json.put("uuid", deviceData.getDevicesUUID());
        json.put("package_name", deviceData.getPackageName());
        json.put("app_version", deviceData.getAppVersion());
        json.put("os_version", deviceData.getDeviceOs());
        json.put("device", deviceData.getDeviceModel());
        // Read at call time rather than at construction, so they reflect CoreContext's values when
        // the JSON is built.
        json.put("launch_time", CoreContext.getInstance().getLaunchTime());
        json.put("crash_version", CoreContext.getInstance().getCrashVersion());
        return json;
    }
}
