package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Google Analytics (play-services-analytics, which no registry here serves): only
 * the members the app calls. It gives trackers that carry a client id ("&cid") kept on the device.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ga_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("cid", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** A tracker configured by an XML resource; the stand-in reads no configuration from it. */
    public Tracker newTracker(int configResId) {
        return new Tracker(clientId, null);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(clientId, trackingId);
    }
}
