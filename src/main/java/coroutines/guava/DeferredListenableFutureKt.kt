/*
 * Wraps an AsyncResult as a Guava ListenableFuture by passing it and the tag through
 * FutureAdapter.getFuture.
 */
package coroutines.guava

import adapter.FutureAdapter
import androidx.fragment.app.e_2
import async.AsyncResult
import com.google.common.util.concurrent.ListenableFuture

fun <T> AsyncResult<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
    return FutureAdapter.getFuture<T>(e_2(1, this, tag))
}
