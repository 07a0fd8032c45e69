/*
 * Turns Permissions.check results into DeferredAction codes. Denial saves "camera_permission_try"
 * and reports 1; grant reports 0.
 */
package app.permission

import android.content.Context
import com.nabinbhandari.android.permissions.PermissionHandler

/**
 * 카메라 접근 권한 요청 결과 처리
 */
internal class CameraPermissionListener(private val listener: DeferredAction?) : PermissionHandler() {
    override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        CameraPermissionHelper.setSavedCameraPermission(context)
        listener?.onPermissionGrantStatus(1)
    }

    override fun onGranted() {
        listener?.onPermissionGrantStatus(0)
    }
}
