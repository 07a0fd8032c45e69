/*
 * Tracks whether any activity is visible by comparing counts of started and stopped activities,
 * which only ever increase. It reports HIDDEN and sends when the counts meet, and VISIBLE on the
 * next start after that.
 */
package com.minevel.aideal

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityHandler constructor(private val behaviorLogger: BehaviorLogger) :
    Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var stopped = 0

    override fun onActivityStarted(activity: Activity) {
        // Trace: A starts (1,0), B starts (2,0), A stops (2,1), B stops (2,2) gives HIDDEN, and A
        // starting again at (2,2) gives VISIBLE. The very first start at (0,0) reports nothing.
        if (started == stopped && started >= 1) {
            behaviorLogger.changeVisibility(VisibilityState.VISIBLE)
        }
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        stopped++
        if (started == stopped) {
            behaviorLogger.changeVisibility(VisibilityState.HIDDEN)
            behaviorLogger.send()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
