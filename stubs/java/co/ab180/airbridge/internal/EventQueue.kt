package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.concurrent.CoroutineRunner
import org.koin.java.KoinJavaComponent
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

/** Stand-in for the Airbridge SDK's internal EventQueue: the tracker's events on their way out. */
internal interface EventQueue {
    suspend fun trackSeed(seed: Seed)
    fun pause()
    fun resume()
}

/**
 * Stand-in for the Airbridge SDK's internal AttributionCollector, the EventQueue: each event is
 * stored by the repository, then the stored ones are sent unless the queue is paused.
 */
internal class AttributionCollector : EventQueue, Closeable {
    private val repository by KoinJavaComponent.inject<Repository>(Repository::class.java)
    private val runner = CoroutineRunner("event-queue")
    private val paused = AtomicBoolean(false)

    override suspend fun trackSeed(seed: Seed) {
        repository.trackSeed(seed)
        if (!paused.get()) repository.sendPendingEvents()
    }

    override fun pause() = paused.set(true)

    override fun resume() {
        paused.set(false)
        runner.launch { repository.sendPendingEvents() }
    }

    override fun close() = runner.cancel()
}
