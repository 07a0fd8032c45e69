/*
 * Keeps at most one tracked job alive: launching while that job is active returns it and discards
 * the new block.
 */
package co.ab180.airbridge.internal.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SingleJobRunner(tag: String) : CoroutineRunner(tag) {
    private var job: Job? = null

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return if (isActive()) job!! else super.launch(block).also { job = it }
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun isActive(): Boolean {
        return job?.isActive == true
    }

    /**
     * Cancels the tracked job before the scope.
     */
    override fun cancel() {
        cancelJob()
        super.cancel()
    }
}
