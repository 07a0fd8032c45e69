/*
 * Process-wide singleton holding a list of activity names and the current one's name, which starts
 * as and resets to No Activity. getActivityList returns the live list itself, so callers change
 * the stack through it; clear empties it and restores the placeholder.
 */
package io.ralvotro.core.dump.Resource.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The simple names of the live activities, oldest first, and the one on screen now.
 */
public class ActivityStack {
    private static final ActivityStack activityStack = new ActivityStack();
    private final List<String> activityList = new ArrayList<>();
    private String currentActivity = "No Activity";

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return activityStack;
    }

    public List<String> getActivityList() {
        return activityList;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void clear() {
        activityList.clear();
        currentActivity = "No Activity";
    }
}
