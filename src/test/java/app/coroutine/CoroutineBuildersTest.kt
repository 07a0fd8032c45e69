/*
 * Checks the coroutine builders against one completion continuation that records each Result:
 * started blocks complete at once, a created one completes only when resumed, and a second resume
 * fails.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class CoroutineBuildersTest {

    /** The builders take the library's continuation: start runs the block at once, create waits for one resume. */
    @Test
    fun startedCoroutinesRunAtOnceAndCreatedOnesOnTheirOneResume() {
        val results = ArrayList<Result<Int>>()
        val completion = Continuation<Int>(EmptyCoroutineContext) { results.add(it) }
        val length: suspend String.() -> Int = { length }

        suspend { 6 * 7 }.startCoroutine(completion)
        length.startCoroutine("four", completion)
        assertEquals(listOf(Result.success(42), Result.success(4)), results)

        // Nothing runs yet, so results holds only the two earlier entries; "three" yields 5 once
        // resumed.
        val created = length.createCoroutine("three", completion)
        assertNull(results.getOrNull(2))
        created.resume(Unit)
        assertEquals(Result.success(5), results[2])
        // A coroutine already resumed cannot be resumed again, and the failed resume adds no
        // result.
        assertThrows(IllegalStateException::class.java) { created.resume(Unit) }
        assertEquals(3, results.size)
    }
}
