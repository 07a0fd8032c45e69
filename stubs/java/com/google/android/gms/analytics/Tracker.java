package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker: it keeps its own fields ("&cid", "&tid", "&cd" for the
 * screen name) for the app to read; the hits it is sent go no further.
 */
public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String clientId, String trackingId) {
        fields.put("&cid", clientId);
        if (trackingId != null) {
            fields.put("&tid", trackingId);
        }
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    /** A hit goes no further. */
    public void send(Map<String, String> params) {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setSessionTimeout(long seconds) {
    }
}
