/*
 * Another singleton zero-argument function; every call is ignored and returns Unit.
 */
package app.gift

object NoOpCallback : () -> Unit {
    override fun invoke() { /* NoOp */ }
}
