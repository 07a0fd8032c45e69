/*
 * Runs the SDK's setup and its enable, disable and tracking switches on a Koin container. `init`
 * must run first: it starts Koin with the `Application` and the config, and every other member
 * reads the `lateinit` `koin`. While the SDK is enabled, `loadModules` adds a second module of SDK
 * singletons, attaches the reporter's log interceptor and runs the one-time service setup.
 * `disableSDK` closes those singletons and unloads that module. `startTracking` acts only while
 * the SDK is enabled and tracking has not started, and only the first start also starts the
 * session manager and the report.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.AirbridgeLoggerHolder
import co.ab180.airbridge.internal.AttributionCollector
import co.ab180.airbridge.internal.EventPersistence
import co.ab180.airbridge.internal.EventQueue
import co.ab180.airbridge.internal.InstallReferrerImpl
import co.ab180.airbridge.internal.LifecycleObserverRegistrar
import co.ab180.airbridge.internal.Reporter
import co.ab180.airbridge.internal.ReporterImpl
import co.ab180.airbridge.internal.Repository
import co.ab180.airbridge.internal.SdkRuntime
import co.ab180.airbridge.internal.SdkRuntimeImpl
import co.ab180.airbridge.internal.SessionManager
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.TrackingController
import co.ab180.airbridge.internal.context.ContextInitializer
import co.ab180.airbridge.internal.storage.database.EventDatabaseHelper
import co.ab180.airbridge.internal.storage.database.EventStore
import co.ab180.airbridge.internal.storage.database.EventStoreImpl
import co.ab180.airbridge.internal.storage.device.DeviceInfoImpl
import co.ab180.airbridge.internal.storage.device.DeviceInfoProvider
import co.ab180.airbridge.internal.deeplink.CustomDomainResolver
import co.ab180.airbridge.internal.event.EventCollector
import co.ab180.airbridge.internal.event.EventDispatcher
import co.ab180.airbridge.internal.event.EventFilter
import co.ab180.airbridge.internal.event.EventFilterImpl
import co.ab180.airbridge.internal.event.EventPipeline
import co.ab180.airbridge.internal.event.EventPipelineHandle
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.internal.network.DefaultApiClient
import co.ab180.airbridge.internal.signature.SdkSignatureSetup
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AirbridgeInstance : AirbridgeInterface {

    /**
     * Reading this before `init` assigns it throws `UninitializedPropertyAccessException`.
     */
    lateinit var koin: Koin
        private set

    /**
     * Holds the SDK-component module so `unloadModules` can remove exactly that module; it is null
     * whenever that module is not loaded.
     */
    private var koinModule: Module? = null

    /**
     * `enableSDK` and `disableSDK` check this flag with `getAndSet`, so calling either one twice
     * in a row does nothing the second time.
     */
    private val sdkEnabled = AtomicBoolean(false)
    /**
     * Set once and never cleared, so the body of `initializeServices` runs at most once per
     * instance, even across disable and enable cycles.
     */
    private val servicesInitialized = AtomicBoolean(false)
    /**
     * Counts the tracking starts that reached the controller; it is never reset.
     */
    private val trackingStartCount = AtomicInteger(0)

    /**
     * Gets the config from the base module that `init` registered, so this must not run before
     * `init`.
     */
    private fun loadModules() {
        val config = koin.get<AirbridgeConfig>()

        // Each `single` is built on first lookup. The components that also bind `Closeable` are
        // the ones `unloadModules` closes through `getAll`.
        koinModule = module {
            single<DeviceInfoProvider> { DeviceInfoImpl() }

            single { EventDatabaseHelper(get()) }

            single<EventStore> { EventStoreImpl(get()) }

            single<ApiClient> { DefaultApiClient() }

            single { ApiService(config.name, config.token, get()) }

            single { EventPipeline() } binds arrayOf(EventCollector::class, Closeable::class)

            single<EventFilter> { EventFilterImpl() }

            single { EventDispatcher() } binds arrayOf(EventPipelineHandle::class, Closeable::class)

            single { CustomDomainResolver(config.customDomains) }

            single<Repository> { InstallReferrerImpl() }

            single { ReporterImpl() } binds arrayOf(Reporter::class, Closeable::class)

            single<SdkRuntime> { SdkRuntimeImpl() }

            single { EventPersistence() } binds arrayOf(SessionManager::class, Closeable::class)

            single { AttributionCollector() } binds arrayOf(EventQueue::class, Closeable::class)

            single { TrackerImpl() } binds arrayOf(TrackingController::class, Closeable::class)
        }

        // The `!!` cannot fail, because `koinModule` was assigned just above.
        loadKoinModules(koinModule!!)

        // Looking up `Reporter` here builds `ReporterImpl` on the spot, so its interceptor sees
        // log output from the rest of the setup.
        AirbridgeLoggerHolder.logger.addInterceptor(
            koin.get<Reporter>().interceptor
        )

        initializeServices()
    }

    private fun initializeServices() {
        // `getAndSet` returns the old value: on the first call it returns false and setup runs,
        // and on any later call it returns true and the method returns.
        if (servicesInitialized.getAndSet(true)) {
            return
        }

        val config = koin.get<AirbridgeConfig>()

        // Deletes every row of the `event` table, but only on the one run that passes the guard
        // above.
        if (config.isResetEventBufferEnabled) {
            val helper: EventDatabaseHelper = koin.get()
            val db = helper.writableDatabase
            db.delete("event", null, null)
            db.close()
        }

        ContextInitializer.instance
            .initialize(koin.get<Context>(), koin.get<DeviceInfoProvider>())

        if (config.isSDKSignatureSecretEnabled) {
            SdkSignatureSetup.instance
                .setSecret(config.secretId, config.secretKey)
        }
    }

    /**
     * Closes the SDK's closeable components and unloads its Koin module.
     */
    private fun unloadModules() {
        val koin = koin
        // Close all closeable components
        koin.getAll<Closeable>().forEach { it.close() }
        // The module is still loaded at this point, so this resolves the same `Reporter` whose
        // interceptor `loadModules` added.
        AirbridgeLoggerHolder.logger.removeInterceptor(
            koin.get<Reporter>().interceptor
        )

        koinModule?.let {
            unloadKoinModules(it)
        }

        koinModule = null
    }

    override fun enableSDK() {
        // `getAndSet(true)` returns the previous state, so only a change from disabled to enabled
        // goes on.
        val wasAlreadyEnabled = sdkEnabled.getAndSet(true)
        if (wasAlreadyEnabled) {
            return
        }

        koin.get<Application>()
            .let { lifecycleRegistrar.setSdkEnabled(it, true) }
        loadModules()

        val config = koin.get<AirbridgeConfig>()

        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            koin.get<TrackingController>().registerLifecycle()
        }
    }

    override fun disableSDK() {
        // If the previous state was false, the SDK was already disabled and nothing is closed
        // again.
        val wasAlreadyDisabled = !sdkEnabled.getAndSet(false)
        if (wasAlreadyDisabled) {
            return
        }

        koin.get<Application>()
            .let { lifecycleRegistrar.setSdkEnabled(it, false) }

        // `servicesInitialized` and `trackingStartCount` keep their values, so enabling again
        // skips the one-time setup and the first-start work.
        unloadModules()
    }

    val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = koin.getOrNull<AirbridgeConfig>()?.lifecycleIntegration

    override fun init(app: Application, config: AirbridgeConfig) {
        koin = startKoin {
            modules(
                module {
                    single<Application> { app }
                    // Register Application as Context for components that inject Context.
                    single<Context> { app }
                },
                module {
                    single { config }
                }
            )
        }.koin

        // The log level is set before any module loads, so log lines written during setup already
        // follow it.
        AirbridgeLoggerHolder.logger.setLogLevel(config.logLevel)

        // The flag is set straight from the config instead of through `enableSDK`, so no lifecycle
        // toggle happens here.
        sdkEnabled.set(config.isSdkEnabled)

        if (isSdkEnabled) {
            loadModules()
            lifecycleRegistrar.register(app, isSdkEnabled)

            if (config.isAutoStartTrackingEnabled) {
                startTracking()
            } else {
                koin.get<TrackingController>().registerLifecycle()
            }
        } else {
            lifecycleRegistrar.register(app, isSdkEnabled)
        }
    }

    val isSdkEnabled: Boolean
        get() = sdkEnabled.get()

    /**
     * Returns false while the SDK module is unloaded, because `getOrNull` finds no
     * `TrackingController`.
     */
    val isTrackingStarted: Boolean
        get() = koin.getOrNull<TrackingController>()?.isTracking() ?: false

    override fun startTracking() {
        // While the SDK is disabled, this returns without logging anything.
        if (!sdkEnabled.get()) {
            return
        }

        if (isTrackingStarted) {
            AirbridgeLoggerHolder.logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<TrackingController>().startTracking()

        // One-time work on the very first tracking start
        if (trackingStartCount.getAndIncrement() == 0) {
            // If the SDK was disabled and enabled again, the count is already above zero, so these
            // calls are skipped for the newly built singletons.
            koin.get<SessionManager>().start()
            koin.get<Reporter>().report()
        }
    }

    /**
     * Property initializers run during construction, so this is ready before `init` uses it.
     */
    private val lifecycleRegistrar = LifecycleObserverRegistrar()
}
