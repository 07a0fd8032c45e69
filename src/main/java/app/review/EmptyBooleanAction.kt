package app.review

/**
 * A shared no-op for places that require a Boolean callback.
 */
object EmptyBooleanAction : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Default implementation does nothing
    }
}
