/*
 * Completion handler that passes an AsyncResult's outcome to a future's result setter:
 * cancellation, a failure, or the completed value.
 */
package coroutines.guava

import adapter.FutureAdapter
import async.AsyncResult
import java.util.concurrent.CancellationException

class CompleterCallback<T : Any>(
    private val completer: FutureAdapter.ResultSetter<T>,
    private val deferred: AsyncResult<T>
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        if (t != null) {
            // CancellationException goes to setCancelled, not setException, so the future ends
            // cancelled rather than failed.
            if (t is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(t)
            }
        } else {
            completer.set(deferred.getCompleted())
        }
    }
}
