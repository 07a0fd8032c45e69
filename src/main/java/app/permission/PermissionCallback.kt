/*
 * Contact checks call onGrantStatus; web camera checks call onProcessCheck.
 */
package app.permission

interface PermissionCallback {
    fun onGrantStatus()
    fun onProcessCheck()
}
