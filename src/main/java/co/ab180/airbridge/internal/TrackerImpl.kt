/*
 * Turns app lifecycle reports into SDK events. Once tracking starts, each reported state
 * (launched, foregrounded, backgrounded, stopped) either picks an event type from session state in
 * the repository and queues a Seed on a coroutine runner, or pauses or resumes the event queue.
 * The transmitOnBackground flag is shared by the lifecycle callback, stopTracking and resume, and
 * it keeps the public resume from restarting the queue while the app is stopped or backgrounded.
 * Launch also settles install attribution, which can open a deferred deeplink on the main thread
 * and notify the configured listeners.
 */
package co.ab180.airbridge.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.deeplink.CustomDomainResolver
import co.ab180.airbridge.internal.concurrent.CoroutineRunner
import co.ab180.airbridge.internal.util.DeeplinkUtils
import co.ab180.airbridge.internal.network.EventMapper
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.TriggerType
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class TrackerImpl : TrackingController, LifecycleRegistrar.LifecycleListener {

    /**
     * Each dependency is injected lazily, and the getters below resolve it on first access rather
     * than at construction.
     */
    private val context = KoinJavaComponent.inject<Context>(Context::class.java)
    private val airbridgeConfig = KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val sessionManager = KoinJavaComponent.inject<Repository>(Repository::class.java)
    private val eventTracker = KoinJavaComponent.inject<EventQueue>(EventQueue::class.java)

    private val installStore = KoinJavaComponent.inject<CustomDomainResolver>(CustomDomainResolver::class.java)

    private val config get() = airbridgeConfig.value
    private val ctx get() = context.value
    private val eventRepository get() = eventTracker.value
    private val repository get() = sessionManager.value
    private val customDomainResolver get() = installStore.value

    private val trackerRunner = CoroutineRunner("tracker-runner")
    private val lifecycleRegistrar = LifecycleRegistrar()

    /**
     * stopped is only ever set to true here, so after stopTracking, resume stays a no-op for this
     * instance.
     */
    private val stopped = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    /**
     * Starts true, so resume is ignored until a launch or foreground report clears it.
     */
    private val transmitOnBackground = AtomicBoolean(true)

    /**
     * Read once from config at construction; setTrackInSessionLifeCycle can override it later.
     */
    private var trackInSessionLifeCycle: Boolean = config.isTrackInSessionLifeCycleEventEnabled

    override fun registerLifecycle() {
        registerLifecycleListener()
    }

    override fun close() = stopTracking()

    override fun startTracking() {
        // getAndSet makes repeated starts no-ops, so listeners are registered only once per start.
        if (started.getAndSet(true)) return
        registerLifecycleListener()
    }

    override fun stopTracking() {
        unregisterLifecycleListener()

        stopped.set(true)
        started.set(false)
        // Setting this back to true keeps resume blocked after tracking stops.
        transmitOnBackground.set(true)
    }

    override fun pauseTracking() {
        eventRepository.pause()
    }

    override fun resume() {
        // The queue resumes only when tracking was never stopped and the last lifecycle report
        // allows transmission.
        if (stopped.get() || transmitOnBackground.get()) return
        eventRepository.resume()
    }

    override fun resetSession() {
        repository.resetSession()
    }

    override fun isTracking(): Boolean = started.get()

    override fun trackDeeplinkMove(deeplink: String?) {
        // Events reported before startTracking are dropped rather than buffered.
        if (!started.get()) return

        trackEvent(
            Seed(
                eventType = EventType.INTERNAL_PLACEMENT_DEEPLINK_MOVE,
                createdTimeMillis = System.currentTimeMillis(),
                triggerType = TriggerType.SDK,
                deeplink = deeplink
            )
        )
    }

    override fun trackEvent(eventType: EventType, triggerType: TriggerType, event: Event?) {
        if (!started.get()) return

        val seed = Seed(
            eventType = eventType,
            createdTimeMillis = System.currentTimeMillis(),
            triggerType = triggerType,
            parameters = event?.let { EventMapper.toAttributes(it) }
        )

        trackEvent(seed)
    }

    override fun registerPushToken(token: String) = repository.registerPushToken(token) {
        registerPushTokenListener()
    }

    /**
     * Affects only later launch and foreground reports, which read this field.
     */
    override fun setTrackInSessionLifeCycle(value: Boolean) {
        trackInSessionLifeCycle = value
    }

    override fun setUserAttributes(
      id: String?,
      email: String?,
      phone: String?,
      alias: Map<String, String>,
      attrs: Map<String, Any?>
    ) = repository.setUserAttributes(
      id = id,
      email = email,
      phone = phone,
      alias = alias,
      attrs = attrs
    )

    /**
     * The assignment after the when runs last, so the flag ends true only for STOPPED, whatever
     * the branch set.
     */
    private fun registerLifecycleListener() {
        lifecycleRegistrar.register(context = ctx, listener = this)

        LifecycleStateReporter.instance.onStateChanged { status, action, dataString, referrer, timestamp ->
            when (status) {
                LifecycleStateReporter.State.LAUNCHED -> {
                    onAppLaunched(action, dataString, referrer, timestamp)
                }
                LifecycleStateReporter.State.INFORGROUND -> {
                    onAppInForegrounded(action, dataString, referrer, timestamp)
                }
                LifecycleStateReporter.State.INBACKGROUND -> {
                    handleTransmitOnBackground(timestamp)
                }
                // A stopped app always pauses the queue, whatever the background transmission
                // setting is.
                LifecycleStateReporter.State.STOPPED -> pauseAndFlush()
            }
            transmitOnBackground.set(
                status == LifecycleStateReporter.State.STOPPED
            )
        }
    }

    private fun unregisterLifecycleListener() {
        LifecycleStateReporter.instance.unregister()
        lifecycleRegistrar.unregister(context = ctx)
    }

    private suspend fun onAppLaunched(action: String?, dataString: String?, referrer: String?, timestamp: Long) {
        transmitOnBackground.set(false)

        // The due check must run before the interval timestamp is reset below.
        val transmissionDue = repository.isTransmissionDue(timestamp)

        // Done after isTransmissionDue so the launch decision sees the session end stored when the
        // app last went to the background.
        repository.updateEventTransmitIntervalTimestamp(0)

        // Example: not opted out and transmission due gives ORGANIC_OPEN; not due gives
        // ORGANIC_REOPEN.
        var eventType = when {
            repository.isOptedOut -> EventType.ORGANIC_INSTALL
            transmissionDue -> EventType.ORGANIC_OPEN
            else -> EventType.ORGANIC_REOPEN
        }

        if (DeeplinkUtils.isDeeplinkLaunch(action, dataString)) {
            // On a deeplink launch, the repository may replace the chosen type, for instance with
            // DEEPLINK_INSTALL.
            eventType = repository.recordEvent(eventType, dataString)
        }

        when (eventType) {
            EventType.ORGANIC_INSTALL, EventType.DEEPLINK_INSTALL -> {
                processAppInstalledEvent(eventType, timestamp, deeplink = dataString, referrer = referrer)
            }
            EventType.ORGANIC_REOPEN -> {
                // A reopen is sent only when session lifecycle tracking is on; otherwise only the
                // queue is resumed.
                if (trackInSessionLifeCycle) trackEvent(eventType, timestamp, deeplink = dataString, referrer = referrer)
                else eventRepository.resume()
            }
            else -> {
                trackEvent(eventType, timestamp, deeplink = dataString, referrer = referrer)
            }
        }

        // These run after the launch event is queued, whichever branch was taken.
        registerPushTokenListener()
        notifyDeferredDeeplinkDetermined()

        repository.stop()
    }

    /**
     * Same decision as launch, but an expired session gives FOREGROUND_WITH_SESSION_EXPIRED
     * instead of an open.
     */
    private suspend fun onAppInForegrounded(action: String?, dataString: String?, referrer: String?, timestamp: Long) {
        transmitOnBackground.set(false)

        val transmissionDue = repository.isTransmissionDue(timestamp)
        var eventType =
            if (transmissionDue) EventType.FOREGROUND_WITH_SESSION_EXPIRED
            else EventType.FOREGROUND

        // Pending events are flushed before a deeplink can change the event type.
        repository.flushEvents()

        if (DeeplinkUtils.isDeeplinkLaunch(action, dataString)) {
            eventType = repository.recordEvent(eventType, dataString)
        }

        // Only a plain FOREGROUND with lifecycle tracking off skips the event; any type replaced
        // by recordEvent is always tracked, with the reported timestamp.
        if(eventType == EventType.FOREGROUND && !trackInSessionLifeCycle)
            eventRepository.resume()
        else
            trackEvent(
                Seed(
                    eventType = eventType,
                    createdTimeMillis = timestamp,
                    triggerType = TriggerType.SDK,
                    deeplink = dataString,
                    referrer = referrer
                )
            )
    }

    private suspend fun handleTransmitOnBackground(timestamp: Long) {
        // With background transmission enabled the queue keeps running; otherwise it is paused and
        // resume is blocked.
        if (config.isTransmitEventOnBackgroundEnabled) {
            transmitOnBackground.set(false)
        } else {
            eventRepository.pause()
            transmitOnBackground.set(true)
        }

        repository.getNextTransmitTimestamp(timestamp)
    }

    private fun pauseAndFlush() {
        eventRepository.pause()
        transmitOnBackground.set(true)
    }

    /**
     * Builds the install event and may upgrade an organic install to a deeplink install.
     */
    private suspend fun processAppInstalledEvent(
        eventType: EventType,
        createdTimeMillis: Long,
        deeplink: String?,
        referrer: String?
    ) {
        var finalEventType = eventType
        var finalDeeplink = deeplink

        if (finalEventType == EventType.ORGANIC_INSTALL) {
            // The install ID becomes the event deeplink even when it is null or empty, replacing
            // the launch data. A non-empty value gives DEEPLINK_INSTALL and starts deferred
            // deeplink handling, while null keeps ORGANIC_INSTALL with a null deeplink.
            repository.getInstallId().let {
                finalDeeplink = it
                if (!it.isNullOrEmpty()) {
                    finalEventType = EventType.DEEPLINK_INSTALL
                    processDeferredDeeplinkData(it)
                }
            }
        }

        // Install events carry the device UUID and are marked as coming from the background.
        trackEvent(
            Seed(
                eventType = finalEventType,
                deviceUuid = repository.deviceUuid,
                createdTimeMillis = createdTimeMillis,
                triggerType = TriggerType.SDK,
                deeplink = finalDeeplink,
                referrer = referrer,
                isFromBackground = true
            )
        )
    }

    /**
     * Runs on the main dispatcher. The listener sees the URL after custom domain resolution, but
     * the intent opens the unresolved URL.
     */
    private fun processDeferredDeeplinkData(url: String) = GlobalScope.launch(Dispatchers.Main) {
        val listener = config.onDeferredDeeplinkReceiveListener
        val shouldLaunch = listener?.shouldLaunchReceivedDeferredDeeplink(
            Uri.parse(customDomainResolver.resolve(url))
        ) ?: true

        if (shouldLaunch) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // NEW_TASK is needed because ctx may not be an Activity; SINGLE_TOP reuses an
                // activity already on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                DeeplinkUtils.markAsDeeplink(intent)
                ctx.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing handler is only logged, so launch handling carries on.
                AirbridgeLogger.error(
                    "Deferred deeplink data has been received but could not " +
                        "find any available activity that handle `$url` link"
                )
            }
        }
    }

    /**
     * Notifies the listener on the main thread after each launch, whether or not a deferred
     * deeplink was found.
     */
    private fun notifyDeferredDeeplinkDetermined() = GlobalScope.launch(Dispatchers.Main) {
        val listener = config.onDeferredDeeplinkDetermineListener
        listener?.onLaunchDeterminedDeferredDeeplink()
    }

    private fun trackEvent(eventType: EventType, createdTimeMillis: Long, deeplink: String?, referrer: String?) {
        trackEvent(
            Seed(
                eventType = eventType,
                createdTimeMillis = createdTimeMillis,
                triggerType = TriggerType.SDK,
                deeplink = deeplink,
                referrer = referrer
            )
        )
    }

    /**
     * Every seed is handed to the queue on the tracker runner instead of the caller's thread.
     */
    private fun trackEvent(seed: Seed)  = trackerRunner.launch {
        eventRepository.trackSeed(seed)
    }

    private fun registerPushTokenListener() {
        // Passes a predicate that is true whenever tracking is not started, and a callback that
        // tracks one REGISTER_PUSH_TOKEN seed for each token it receives.
        repository.deliverWhen({ !started.get() }) { token ->
            trackEvent(
                Seed(
                    eventType = EventType.REGISTER_PUSH_TOKEN,
                    createdTimeMillis = System.currentTimeMillis(),
                    triggerType = TriggerType.SDK,
                    pushToken = token
                )
            )
        }
    }
}
