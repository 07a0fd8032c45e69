package co.ab180.airbridge.internal

import org.koin.java.KoinJavaComponent
import java.io.Closeable

/** Stand-in for the Airbridge SDK's internal SessionManager: the session's start and its attribution. */
interface SessionManager {
    fun start()
    suspend fun attributionResult(): Map<String, String>
}

/**
 * Stand-in for the Airbridge SDK's internal EventPersistence, the SessionManager: the session's
 * times live in the repository, which also asks the server for the attribution.
 */
internal class EventPersistence : SessionManager, Closeable {
    private val repository by KoinJavaComponent.inject<Repository>(Repository::class.java)

    /** Nothing to open: the repository keeps the session's transmit times. */
    override fun start() = Unit

    override suspend fun attributionResult() = repository.getAttributionResult()

    override fun close() = Unit
}

/** Stand-in for the Airbridge SDK's internal SdkRuntime: the module binds it; nothing calls it. */
internal interface SdkRuntime

/** Stand-in (see SdkRuntime). */
internal class SdkRuntimeImpl : SdkRuntime
