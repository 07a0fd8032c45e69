package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;

import com.elvelia.and.base.tracker.AmoreTracker;

/**
 * A provider that collects facts about the user's device rather than tracking events; it needs no
 * SDK tracker.
 */
public abstract class UserBehaviorProvider extends TrackerProvider<Object, Object> {
    public UserBehaviorProvider() {
        super(false);
        trackingType = AmoreTracker.TrackingType.USER_BEHAVIOR;
    }

    /** Called with each screen's information; collects when it is due. */
    public void send(Bundle bundle) {
    }
}
