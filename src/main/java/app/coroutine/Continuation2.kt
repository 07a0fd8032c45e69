/*
 * Declares a continuation whose resume takes an untyped result value.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public interface Continuation2<in T> {

    public val context: CoroutineContext

    public fun resumeWith(result: Any?)
}
