/*
 * Callback that receives a single file path, which may be null.
 */
package app.permission

interface FilePathCallback {
    fun onSetFilePath(filePath: String?)
}
