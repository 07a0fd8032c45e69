/*
 * A shared zero-argument function object whose invocation does nothing.
 */
package app.gift

object NoOpAction : () -> Unit {
    override fun invoke() { /* NoOp */ }
}
