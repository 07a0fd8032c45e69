package app.tracking;

import android.os.Bundle;

import analytics.tracking.AnalyticsTracker;

/**
 * Sends a tracking bundle (a screen view, click, search or promotion log) to analytics.
 */
public class TrackingSender {
    public void sendTracking(Bundle bundle) {
        AnalyticsTracker.logEvent(bundle);
    }
}
