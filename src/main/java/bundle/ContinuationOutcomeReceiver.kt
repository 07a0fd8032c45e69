/*
 * Adapts an OutcomeReceiver to a Continuation2. The receiver is itself the AtomicBoolean guard, so
 * compareAndSet lets only the first onResult or onError resume the continuation. Any later call is
 * ignored.
 */
package bundle

import android.os.OutcomeReceiver
import app.coroutine.Continuation2
import java.util.concurrent.atomic.AtomicBoolean

internal class ContinuationOutcomeReceiver<R, E : Throwable>(
        private val continuation: Continuation2<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
    }
}
