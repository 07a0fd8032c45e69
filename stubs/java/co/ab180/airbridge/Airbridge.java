package co.ab180.airbridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Airbridge attribution SDK's facade (no registry here serves the SDK): only the
 * members the app calls. A deep link is the intent's own link; events, device aliases and the user
 * are kept on the device and go to no attribution server.
 */
public final class Airbridge {
    private static final String TAG = "Airbridge";
    private static final AirbridgeUser currentUser = new AirbridgeUser();
    private static final Map<String, String> deviceAliases = new LinkedHashMap<>();

    private Airbridge() {
    }

    /** Hands the link the app was opened with to the callback; false when there is none. */
    public static boolean getDeeplink(Intent intent, AirbridgeCallback<Uri> callback) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null) {
            callback.onSuccess(uri);
        }
        callback.onComplete();
        return uri != null;
    }

    public static void trackEvent(String category, String action, String label, Double value,
                                  Map<String, Object> customAttributes, Map<String, Object> semanticAttributes) {
        Log.d(TAG, "event " + category + " / " + action + " / " + label + " / " + value
                + " custom=" + customAttributes + " semantic=" + semanticAttributes);
    }

    public static AirbridgeUser getCurrentUser() {
        return currentUser;
    }

    public static synchronized void setDeviceAlias(String key, String value) {
        deviceAliases.put(key, value);
    }
}
