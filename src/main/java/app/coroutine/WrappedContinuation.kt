package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * What the createCoroutine builders hand back: a coroutine not started yet. While its state is
 * [COROUTINE_SUSPENDED] the first resume goes on to [delegate]; any later one fails.
 */
public class WrappedContinuation<in T>(
    private val delegate: Continuation<T>,
    initialResult: Any?
) : Continuation<T> {
    private val state = AtomicReference(initialResult)

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        check(state.compareAndSet(COROUTINE_SUSPENDED, result)) { "Already resumed" }
        delegate.resumeWith(result)
    }
}
