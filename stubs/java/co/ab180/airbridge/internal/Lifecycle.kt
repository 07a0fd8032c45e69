package co.ab180.airbridge.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors

/**
 * Stand-in for the Airbridge SDK's internal LifecycleObserverRegistrar: while the SDK is disabled
 * the app's lifecycle reaches no tracker (see LifecycleStateReporter).
 */
internal class LifecycleObserverRegistrar {
    fun register(app: Application, enabled: Boolean) = setSdkEnabled(app, enabled)

    fun setSdkEnabled(app: Application, enabled: Boolean) {
        LifecycleStateReporter.instance.enabled = enabled
    }
}

/**
 * Stand-in for the Airbridge SDK's internal LifecycleRegistrar: watches the app's activities and
 * reports to LifecycleStateReporter the first start (launched), each return to the foreground, each move to
 * the background and the last screen's end (stopped), with the starting screen's intent.
 */
internal class LifecycleRegistrar {
    /** What a registered tracker is; it hears the states through LifecycleStateReporter. */
    interface LifecycleListener

    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    fun register(context: Context, listener: LifecycleListener) {
        val app = context.applicationContext as Application
        unregister(context)
        callbacks = object : Application.ActivityLifecycleCallbacks {
            private var launched = false
            private var created = 0
            private var started = 0

            override fun onActivityCreated(activity: Activity, state: Bundle?) { created++ }

            override fun onActivityStarted(activity: Activity) {
                if (started++ > 0) return
                val state = if (launched) LifecycleStateReporter.State.INFORGROUND else LifecycleStateReporter.State.LAUNCHED
                launched = true
                val intent = activity.intent
                LifecycleStateReporter.instance.report(state, intent?.action, intent?.dataString, activity.referrer?.toString())
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) LifecycleStateReporter.instance.report(LifecycleStateReporter.State.INBACKGROUND, null, null, null)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (--created == 0) LifecycleStateReporter.instance.report(LifecycleStateReporter.State.STOPPED, null, null, null)
            }

            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        }.also { app.registerActivityLifecycleCallbacks(it) }
    }

    fun unregister(context: Context) {
        callbacks?.let { (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(it) }
        callbacks = null
    }
}

/**
 * Stand-in for the Airbridge SDK's internal lifecycle state reporter: hands the app's lifecycle states to the
 * tracker's listener, one at a time and in order, off the main thread.
 */
internal class LifecycleStateReporter {
    enum class State { LAUNCHED, INFORGROUND, INBACKGROUND, STOPPED }

    @Volatile var enabled = true
    @Volatile private var listener: (suspend (State, String?, String?, String?, Long) -> Unit)? = null
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "airbridge-lifecycle").apply { isDaemon = true } }

    fun onStateChanged(listener: suspend (State, String?, String?, String?, Long) -> Unit) {
        this.listener = listener
    }

    fun unregister() {
        listener = null
    }

    fun report(state: State, action: String?, dataString: String?, referrer: String?) {
        val l = listener?.takeIf { enabled } ?: return
        val timestamp = System.currentTimeMillis()
        executor.execute {
            try {
                runBlocking { l(state, action, dataString, referrer, timestamp) }
            } catch (e: Exception) {
                AirbridgeLoggerHolder.logError(e, "Unexpected exception emitted in lifecycle $state")
            }
        }
    }

    companion object {
        val instance = LifecycleStateReporter()
    }
}
