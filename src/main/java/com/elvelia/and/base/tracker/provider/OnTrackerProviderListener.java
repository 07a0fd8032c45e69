package com.elvelia.and.base.tracker.provider;

/**
 * Told of each record a backlogging provider has sent, as JSON.
 */
public interface OnTrackerProviderListener {
    void onPostSending(String sendingData);
}
