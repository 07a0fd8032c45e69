package app.permission

/**
 * Told the outcome of a camera permission request: 0 granted, 1 denied, 2 blocked earlier.
 */
fun interface DeferredAction {
    fun onPermissionGrantStatus(status: Int)
}
