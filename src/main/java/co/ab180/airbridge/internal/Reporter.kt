/*
 * Closeable contract that queues pending-event sends and exposes a log interceptor.
 */
package co.ab180.airbridge.internal

import kotlinx.coroutines.Job

import java.io.Closeable

internal interface Reporter: Closeable {
    fun report(): Job

    val interceptor: AirbridgeLoggerHolder.Logger
}
