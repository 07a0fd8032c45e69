package app.coroutine

import app.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a new coroutine from this function with [completion] as its completion, without starting it.
 */
public inline fun <T> (suspend () -> T).createCoroutine(
    completion: Continuation2<T>
): Continuation2<Unit> =
        WrappedContinuation(createCoroutineUnintercepted(completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Creates a new coroutine from this function with [completion] as its completion and starts it at once.
 */
public inline fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation2<T>
) {
    // a successful Unit result is passed as its bare value
    createCoroutineUnintercepted(completion).intercepted().resumeWith(Unit)
}

/**
 * Creates a new coroutine from this function with [receiver] and [completion], without starting it.
 */
public inline fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation2<T>
): Continuation2<Unit> =
        WrappedContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Creates a new coroutine from this function with [receiver] and [completion] and starts it at once.
 */
public inline fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation2<T>
) {
    // a successful Unit result is passed as its bare value
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Unit)
}
