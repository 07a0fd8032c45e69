package com.minevel.aiqua.sdk.ext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.select

// Suspends until the first job of the iterable completes and returns that job.
internal suspend fun <E : Job> Iterable<E>.joinFirst(): E = select<E> {
    // If several jobs are already complete, select returns the first one in iteration order.
    for (job in this@joinFirst) {
        job.onJoin { job }
    }
}

// Waits for the first deferred to complete and returns its result.
internal suspend fun <E : Deferred<R>, R> Iterable<E>.awaitFirst(): R =
    joinFirst().await()
