/*
 * Routes error logs and pending-event sends through one named coroutine runner, using an injected
 * config and repository that Koin resolves lazily on first use. The interceptor and report() both
 * queue work on that runner. close() sets the closed flag before cancelling the runner, so later
 * log calls return early.
 */
package co.ab180.airbridge.internal

import android.util.Log

import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.concurrent.CoroutineRunner
import org.koin.java.KoinJavaComponent

import kotlinx.coroutines.Job

import java.util.concurrent.atomic.AtomicBoolean

internal class ReporterImpl : Reporter {
    private val config by KoinJavaComponent.inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val repository by KoinJavaComponent.inject<Repository>(Repository::class.java)

    /**
     * Read by the interceptor on every log call; no shown code sets it back to false.
     */
    private val closed = AtomicBoolean(false)
    private val taskQueue = CoroutineRunner("report-runner")

    // Forwards error-level logs to the repository while collection is enabled and the reporter is open
    override val interceptor = AirbridgeLoggerHolder.Logger { priority, tag, message, throwable ->
        if (!config.isErrorLogCollectionEnabled) {
            return@Logger
        }
        if (priority < Log.ERROR) {
            return@Logger
        }
        if (closed.get()) {
            return@Logger
        }

        taskQueue.launch {
            repository.log(priority, tag, message, throwable)
        }
    }

    override fun close() {
        closed.set(true)
        taskQueue.cancel()
    }

    override fun report(): Job {
        // Returns the launched Job so the caller can wait for the send or cancel it.
        return taskQueue.launch {
            repository.sendPendingEvents()
        }
    }
}
