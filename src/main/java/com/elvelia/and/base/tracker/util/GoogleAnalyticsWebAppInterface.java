package com.elvelia.and.base.tracker.util;

import android.webkit.JavascriptInterface;

import com.elvelia.and.base.tracker.AmoreTracker;

/**
 * Lets a web page track through the app ("APTrackInterface"): it hands a tracking model as JSON.
 */
public class GoogleAnalyticsWebAppInterface {
    @JavascriptInterface
    public void sendData(String json) {
        AmoreTracker.getInstance().sendTrackingData(json);
    }
}
