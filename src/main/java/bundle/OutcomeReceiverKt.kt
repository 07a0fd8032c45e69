/*
 * Returns a receiver that resumes this continuation once, with the first outcome it gets.
 */
package bundle

import android.os.OutcomeReceiver
import app.coroutine.Continuation2

fun <R, E : Throwable> Continuation2<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> {
    return ContinuationOutcomeReceiver(this)
}
