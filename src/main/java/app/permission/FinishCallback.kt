/*
 * Callback with a single no-argument completion method.
 */
package app.permission

interface FinishCallback {
    fun onFinish()
}
