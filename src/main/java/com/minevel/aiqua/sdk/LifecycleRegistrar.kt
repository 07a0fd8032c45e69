package com.minevel.aiqua.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Context
import com.minevel.common.ApplicationStateDetector
import org.json.JSONObject

/**
 * Follows the app between foreground and background for the AIQUA SDK (a new session asks the
 * server for in-app campaigns, which come up on the resumed screen; leaving sends the logged
 * events), and applies what the user endpoint answered about push amplification: missed pushes it
 * lists are shown.
 */
object LifecycleRegistrar {
    @JvmField
    var pushAmplificationEnabled = false

    @JvmStatic
    @Volatile
    var isForeground = false
        private set

    @JvmStatic
    fun register(application: Application) {
        ApplicationStateDetector.initialize(application, ApplicationStateDetector.ApplicationState.BACKGROUND)
        ApplicationStateDetector.getInstance().addListener(object : ApplicationStateDetector.StateListener {
            override fun onStateChanged(
                prevState: ApplicationStateDetector.ApplicationState,
                curState: ApplicationStateDetector.ApplicationState
            ) {
                isForeground = curState == ApplicationStateDetector.ApplicationState.FOREGROUND
                if (isForeground) EventLogger.initializeInApp(application) else EventLogger.getInstance(application).flush()
            }
        })
        // in-app campaigns come up on the screen the user is on
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = EventLogger.setInAppCurrActivity(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @JvmStatic
    fun process(application: Application, json: JSONObject) {
        pushAmplificationEnabled = json.optBoolean("pushAmplification", pushAmplificationEnabled)
        processPushAmplification(application, json)
    }

    @JvmStatic
    fun processPushAmplification(context: Context, json: JSONObject) {
        if (!pushAmplificationEnabled) return
        val pushes = json.optJSONArray("pushes") ?: return
        for (i in 0 until pushes.length()) {
            EventLogger.getInstance(context).handleRemoteMessagePayload(pushes.get(i).toString())
        }
    }
}
