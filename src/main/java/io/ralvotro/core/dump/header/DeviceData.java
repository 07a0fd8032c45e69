/*
 * Supplies the device and app facts for a dump header. Each getter reads fresh on every call from
 * the app context, Build, ProcessManager or CoreContext. The context itself is fetched once, when
 * the object is made, so CoreContext must already hold it by then.
 */
package io.ralvotro.core.dump.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;

/**
 * The device and app facts written into each dump file's header.
 */
public class DeviceData {
    private final Context context = CoreContext.getInstance().getAppContext();

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getProcessName() {
        return ProcessManager.getInstance().getProcessName();
    }

    public String getProjectKey() {
        return CoreContext.getInstance().getProjectKey();
    }

    public String getDeviceOs() {
        // RELEASE is the user-visible OS version string, placed after the "Android " prefix.
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        try {
            // Any failure, including a package the manager does not know, gives "" instead of
            // throwing.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getCarrierName() {
        // If no telephony service is available, the result is ""; an operator name can also be
        // empty when no network is registered.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** The id CoreContext stored at the first init. */
    public String getDevicesUUID() {
        // Reads the key "imqa_uuid" from the private "pref" file and gives "" if nothing has been
        // stored there yet.
        SharedPreferences sharedPref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sharedPref.getString("imqa_uuid", "");
    }
}
