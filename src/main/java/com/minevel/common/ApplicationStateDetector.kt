package com.minevel.common

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import com.minevel.aiqua.sdk.EventLogger
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A detector for application background/foreground state based on activity lifecycle.
 *
 * **Note:**
 * This could only work in a singleton way since multiple instances will bring two results:
 * - An [Application.ActivityLifecycleCallbacks] object will be added for each instance created;
 * - The accuracy will be dropped because when there are two instances of this class
 * that are called [ApplicationStateDetector.initialize], the former one will be overwritten by the
 * other latter one.
 */
internal class ApplicationStateDetector
/**
 * Private so the single shared instance comes only from getInstance.
 */
private constructor() {
  /**
   * Whether the activity lifecycle callbacks have been registered.
   */
  private var registered = false

  /**
   * Visible activities.
   */
  private var startedActivities: ArrayDeque<Class<Activity>> = ArrayDeque()

  /**
   * Current state.
   */
  private val currentState = AtomicReference<ApplicationState>()

  /**
   * Listeners of app state changes.
   */
  private var listeners = ConcurrentLinkedQueue<StateListener>()

  /**
   * The lock for protecting state access.
   */
  private val lock = ReentrantLock()

  /**
   * States of an app.
   */
  internal enum class ApplicationState {
    BACKGROUND,
    FOREGROUND
  }

  private fun registerCallbacks(application: Application, initialState: ApplicationState) {
    lock.withLock {
      // Repeat calls do nothing, so only the first initialState and the first application are
      // used.
      if (registered) {
        return
      }
      // Set before registering, so a callback never sees an unset state; before initialize,
      // getCurrentState returns null.
      currentState.set(initialState)

      application.registerActivityLifecycleCallbacks(
          object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
          lock.withLock {
            log("Activity started: ${activity.javaClass.name}")
            val prevCount = startedActivities.size
            // Classes are stored, not instances; two started activities of one class count as two,
            // and each stop removes one entry.
            startedActivities.push(activity.javaClass)
            log(
                "Number of started activities increased from $prevCount to " +
                    startedActivities.size
            )
            // Only the change from zero to one started activity marks the app FOREGROUND.
            if (prevCount == 0) {
              updateState(ApplicationState.FOREGROUND)
            }
            // Forward a deep link from the starting intent once per intent.
            val intent = activity.intent ?: return
            if (intent.data == null) {
              return
            }
            val uri = intent.data.toString().trim()
            // After trimming, a URI with inner whitespace fails this match and is not logged.
            if (!Regex("([A-Za-z]*://)?\\S*").matches(uri)) {
              return
            }
            // The extra marks the intent itself, so restarting an activity with the same intent
            // does not log the deep link again.
            if (!intent.getBooleanExtra("aiq_intent_handled", false)) {
              intent.putExtra("aiq_intent_handled", true)
              EventLogger.getInstance(activity.application).logDeepLink(uri)
            }
          }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
          lock.withLock {
            log("Activity stopped: ${activity.javaClass.name}")
            val prevCount = startedActivities.size
            // Stops for classes never pushed are ignored, so the count never drops below zero.
            if (!startedActivities.remove(activity.javaClass)) {
              log("Ignoring activity not in stack: ${activity.javaClass.name}")
              return
            }
            log(
                "Number of started activities decreased from $prevCount to " +
                    startedActivities.size
            )
            // BACKGROUND only once the last started activity stops.
            if (startedActivities.size == 0) {
              updateState(ApplicationState.BACKGROUND)
            }
          }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
      })

      registered = true
    }
  }

  internal fun getCurrentState(): ApplicationState? {
    return currentState.get()
  }

  private fun updateState(state: ApplicationState) {
    // Called while holding lock, so listeners run on the lifecycle thread inside the lock.
    val prevState = currentState.getAndSet(state)
    log("App state changed: $prevState => $state")
    for (listener in listeners) {
      log("Firing state changed: $listener")
      listener.onStateChanged(prevState, state)
    }
  }

  /**
   * Adds a new listeners if it is not present.
   *
   * @return Whether the listener is added.
   */
  internal fun addListener(listener: StateListener): Boolean {
    lock.withLock {
      // Check and add happen under one lock, so the same listener cannot be added twice by
      // concurrent calls.
      return if (listeners.contains(listener)) {
        log("Duplicated listener: $listener")
        false
      } else {
        listeners.add(listener)
        true
      }
    }
  }

  private fun log(msg: String) {}
  /**
   * A listener for app state activity.
   */
  internal interface StateListener {
    /**
     * A call back.
     *
     * @param prevState Previous state.
     * @param curState The current state.
     */
    fun onStateChanged(prevState: ApplicationState, curState: ApplicationState)
  }
  companion object {
    /**
     * The shared instance.
     */
    @Volatile private var instance: ApplicationStateDetector? = null

    @JvmStatic
    fun getInstance() = instance ?: synchronized(this) {
        instance ?: ApplicationStateDetector().also { instance = it }
    }
    /**
     * Initializes and starts detection.
     */
    @JvmStatic
    fun initialize(application: Application, initialState: ApplicationState) {
      getInstance().registerCallbacks(application, initialState)
    }
  }

}
