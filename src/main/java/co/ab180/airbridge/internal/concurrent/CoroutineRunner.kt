/*
 * Runs suspend blocks in a lazily built coroutine scope whose only given context element logs
 * uncaught exceptions under the runner's tag. The scope is created on the first launch or getScope
 * call and dropped by cancel, so a later launch starts a fresh scope.
 */
package co.ab180.airbridge.internal.concurrent

import co.ab180.airbridge.internal.AirbridgeLoggerHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal open class CoroutineRunner(private val tag: String) {
    private var scope: CoroutineScope? = null

    open fun launch(block: suspend CoroutineScope.() -> Unit) = getScope().launch(block = block)

    fun getScope(): CoroutineScope {
        if (scope == null) {
            // No dispatcher is given, so launched blocks run on Dispatchers.Default.
            scope = CoroutineScope(ErrorHandler(this))
        }
        return scope!!
    }

    open fun cancel() {
        scope?.cancel()
        scope = null
    }

    private class ErrorHandler(private val runner: CoroutineRunner) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AirbridgeLoggerHolder.logError(exception, "Unexpected exception emitted in ${runner.tag}")
        }
    }
}
