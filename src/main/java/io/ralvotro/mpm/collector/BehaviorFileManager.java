package io.ralvotro.mpm.collector;

import io.ralvotro.core.behavior.BehaviorData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

/**
 * Keeps the user's current behavior (the screen the records belong to) and writes each new one
 * into the dump.
 */
public class BehaviorFileManager {
    private static final BehaviorFileManager behaviorFileManager = new BehaviorFileManager();
    private BehaviorData currentBehavior;

    public static BehaviorFileManager getInstance() {
        return behaviorFileManager;
    }

    public BehaviorData getCurrentBehavior() {
        return currentBehavior;
    }

    /** How many activities are open, the depth of the screen now shown. */
    public int currentDepth() {
        return ActivityStack.getInstance().getActivityList().size();
    }

    public synchronized void saveBehaviorData(BehaviorData behaviorData) {
        currentBehavior = behaviorData;
        CollectorManager.getInstance().collect(behaviorData);
    }
}
