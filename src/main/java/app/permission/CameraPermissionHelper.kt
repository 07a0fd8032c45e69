/*
 * Gathers the camera, media-image and contact permission checks for activities and web views,
 * built on Permissions.check, ActivityCompat and boolean PrefHelper flags. The flags
 * "camera_permission_try" and "contact_permission_try" record that a request already happened.
 * Later calls read them to choose between asking the system again and giving up, which means
 * reporting a status or showing a blocking dialog. Camera results reach callers as
 * DeferredAction.onPermissionGrantStatus codes: 0 for granted, 1 for denied and 2 for an earlier
 * attempt with no rationale showing. Most methods discard exceptions, so a failure shows up as a
 * silent no-op or a false result.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.PermissionRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.CommonDialog
import app.dispatch.EventRunnable
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.nabinbhandari.android.permissions.Permissions

object CameraPermissionHelper {

    /**
     * 카메라 권한 요청
     * @param activity Activity
     */
    fun requestCameraPermission(activity: Activity?,listener: DeferredAction?) {
        // From API 33 (TIRAMISU) on, the request also covers READ_MEDIA_IMAGES; older versions ask
        // for CAMERA only.
        val permission: Array<String>

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            permission = arrayOf(
                Manifest.permission.CAMERA
            )
        }

        var isRationale = false

        // A rationale for either permission counts. Below API 23, isRationale stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isRationale = isPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            ) || isPermissionRationale(
                activity,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isRationale = isPermissionRationale(activity, Manifest.permission.CAMERA)
        }

        // A rationale means the user denied before but the system still allows asking, so the
        // request is repeated without looking at the saved flag.
        if (isRationale) {
            try {
                Permissions.check(
                    activity,
                    permission,
                    null,
                    null,
                    CameraPermissionListener(listener)
                )
            } catch (ex: Exception) {
            }
        } else {
            // 카메라 접근 권한 설정
            var isSavedCameraPermission = false
            try {
                isSavedCameraPermission = PrefHelper.getBooleanPref(
                    activity,
                    "camera_permission_try",
                    false
                )
            } catch (e: Exception) {
            }

            // The flag is set by CameraPermissionListener on denial and by checkPermissionWeb.
            // With no rationale showing, it is reported as status 2 and no request is made.
            if (isSavedCameraPermission) {
                listener?.onPermissionGrantStatus(2)
            } else {
                try {
                    // First attempt. If this request is denied, the listener saves the flag, so
                    // the next call without a rationale takes the status 2 branch.
                    Permissions.check(
                        activity,
                        permission,
                        null,
                        null,
                        CameraPermissionListener(listener)
                    )
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * 카메라 접근 권한 요청 여부 저장
     */
    internal fun setSavedCameraPermission(context: Context?) {
        // Called from CameraPermissionListener.onDenied; this is what switches
        // requestCameraPermission over to reporting status 2.
        try {
            PrefHelper.setBooleanPref(
                context,
                "camera_permission_try",
                true
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 카메라 접근 권한 체크
     * @param activity Activity
     */
    @JvmStatic
    fun checkCameraPermission(
        activity: Activity?,
        isAuto: Boolean,
        permissionCheck: DeferredAction?
    ) {
        try {

            val mainHandler = Handler(Looper.getMainLooper())
            // Posting to the main looper lets callers on any thread start the request; the result
            // arrives later through permissionCheck.
            mainHandler.post { requestCameraPermission(activity, permissionCheck) }
        } catch (ex: Exception) {
        }
    }


    //Contact
    var permissionDialog: CommonDialog? = null
    /**
     * Still denied and already requested: shows a one-button dialog with flag 39 and "BLOCK" and
     * makes no new request. Never requested: asks the system with request code 2001, whose result
     * comes back to the activity's onRequestPermissionsResult. Granted: calls onGrantStatus right
     * away.
     */
    @JvmStatic
    fun checkContactPermission(activity: Activity?, permissionCheck: PermissionCallback?) {
        if (activity == null) return
        try {
            val permissions =
                arrayOf(Manifest.permission.READ_CONTACTS)
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // 권한이 없는 경우
                if(getSavedContactPermission(activity)) {
                    if (activity.resources != null) {
                        val title =
                            activity.resources.getString(R.string.contact_not_grant_title)
                        val msg =
                            activity.resources.getString(R.string.contact_not_grant_under_10)
                        CommonDlgAct.showCommonDlgOneBtnFlag(
                            activity,
                            title,
                            msg,
                            activity.resources.getString(R.string.str_confirm),
                            39,
                            "BLOCK"
                        )
                    }
                } else {
                    // 권한 요청하기
                    ActivityCompat.requestPermissions(
                        activity,
                        permissions,
                        2001
                    )
                }
            } else {
                permissionCheck?.onGrantStatus()
            }
        } catch (ex: Exception) {
        }

    }


    /**
     * Below API 33 it returns at once. Otherwise it posts an EventRunnable for this activity to
     * the main thread after a 500 ms delay.
     */
    fun checkApplicationPermission(activity: Activity?, isAuto: Boolean,permissionCheck: DeferredAction?) {
        if (activity == null) return
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return
            }
            val mainHandler = Handler(Looper.getMainLooper())
            val cameraRunnable = EventRunnable(activity, isAuto)
            mainHandler.postDelayed(cameraRunnable, 500)
        } catch (ex: Exception) {
        }
    }



    /**
     * 카메라 권한 체크
     */
    fun checkDeniedCameraPermission(activity: Activity?) : Boolean {
        // Returns true when any required permission is not granted. Returns false for a null
        // activity, below API 23, or on any exception.
        if (activity == null) return false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val ePermission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                }
                // Checks each required permission in turn. On API 33, for example, CAMERA granted
                // but READ_MEDIA_IMAGES denied still returns true.
                for (e in ePermission) {
                    if (activity.checkSelfPermission(e) != PackageManager.PERMISSION_GRANTED) {
                        return true
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }


    /**
     * 10이상 카메라 파일선택 실패 시 다이얼로그
     * 11이상 카메라 파일선택 실패
     */
    @JvmStatic
    fun showImageFileRationaleDialog(context: Context?, isUnder10: Boolean) { // 10 under version
        // The title depends on isUnder10, but both cases use the same message and the same flag 39
        // / "BLOCK" dialog as the contact path.
        if (context == null || context.resources == null) return
        try {
            var title: String?
            val msg: String
            if (isUnder10) { // 10 under version
                title = context.resources.getString(R.string.camera_not_grant_title_under_10)
            } else {
                title = context.resources.getString(R.string.camera_file_not_grant_title)
            }
            msg = context.resources.getString(R.string.camera_not_grant_under_11)

            CommonDlgAct.showCommonDlgOneBtnFlag(
                context,
                title,
                msg,
                context.resources.getString(R.string.str_confirm),
                39,
                "BLOCK"
            )
        } catch (ex: Exception) {
        }
    }


    /**
     * 전화 거는 프로세스 처리
     * @param activity Activity
     */
    @JvmStatic
    fun checkPhoneCall(activity: Activity?, url: String): Boolean {
        // Only "tel:" URLs are handled, and the result of NavigationUtils.startPhoneCallApp is
        // returned. Any other URL, or an exception, returns false so the caller can process the
        // URL itself.
        if (activity == null) return false
        try {
            // 전화 Intent Uri 처리
            if (url.startsWith("tel:")) {
                val result = NavigationUtils.startPhoneCallApp(
                    activity,
                    url
                )
                return result
            }
        } catch (ex: Exception) {
        }
        return false
    }


    /**
     * 카메라 접근 권한 값 PrefHelper에 저장한 값을 읽어온다.
     * @param context Context
     */
    fun getSavedCameraInitialInfoPermission(context: Context?): Boolean {
        // Uses its own key, separate from "camera_permission_try", so it does not change the
        // status 2 logic in requestCameraPermission. A failed read counts as false.
        return try {
            PrefHelper.getBooleanPref(
                context,
                "SavedInitialInfo_permission_try",
                false
            )
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 카메라 접근 권한 값을 PrefHelper에 저장한다.
     * @param context Context
     */
    fun setSavedCameraInitialInfoPermission(context: Context?) {
        // Sets the separate "SavedInitialInfo_permission_try" flag to true; once written,
        // getSavedCameraInitialInfoPermission returns true.
        try {
            PrefHelper.setBooleanPref(
                context,
                "SavedInitialInfo_permission_try",
                true
            )
        } catch (e: Exception) {
        }
    }


    //Contact
    /**
     * 플래그값 읽어옴 이 값에 따라서 권한 요청 처리(이미 요청하였는데 권한이 없다면?)
     */
    fun getSavedContactPermission(context: Context?): Boolean {
        // Read by checkContactPermission. A missing key or a failed read gives false, which leads
        // to a new system request instead of the blocking dialog.
        return try {
            PrefHelper.getBooleanPref(
                context,
                "contact_permission_try",
                false
            )
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 재요청 여부 저장 완료
     */
    @JvmStatic
    fun setSavedContactPermission(context: Context?) {
        // After this is set, checkContactPermission shows the blocking dialog instead of
        // requesting again for as long as READ_CONTACTS stays denied.
        try {
            PrefHelper.setBooleanPref(
                context,
                "contact_permission_try",
                true
            )
        } catch (e: Exception) {
        }
    }


    /**
     * 권한 거부처리 팝업을 노출해야하는지 체크
     */
    @JvmStatic
    fun isPermissionRationale(activity: Activity?, permission: String?): Boolean {
        // A null activity or permission gives false, which requestCameraPermission treats the same
        // as having no rationale.
        return if (activity == null || permission == null) {
            false
        } else ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )
    }


    val tagPermission = "퍼미션"

    /**
     * checking the camera authority during js bridge
     */
    fun checkPermissionJS(activity: Activity?): Boolean {
        // Returns true when CAMERA is not granted, and also fires a request with code 1000.
        // Returns false when it is granted or the activity is null. If an exception occurs before
        // the check, the result stays true.
        var isCase = true
        if (activity == null) return false
        try {
            //카메라 권한 체크
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isCase = false
            } else {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                ActivityCompat.requestPermissions(
                    activity,
                    permissions,
                    1000
                )
            }
        } catch (ex: Exception) {
        }
        return isCase
    }

    /**
     * checking the camera authority during web permission request
     */
    @JvmStatic
    fun checkPermissionWeb(
        activity: Activity?,
        request: PermissionRequest?,
        permissionCheck: PermissionCallback?
    ) {
        // Only the first resource of the WebView request is examined. For video capture, the
        // camera flag is saved first; a granted CAMERA then grants the request directly. Otherwise
        // onProcessCheck runs and CAMERA is requested with code 2000, and the request is neither
        // granted nor denied here.
        if (activity == null || request == null) return
        try {
            // Null resources compare as an empty string and do nothing. An empty array throws on
            // get(0), which is caught, so nothing happens either.
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE == ((request
                    .resources?.get(0) ?: "").toString())
            ) {
                try {
                    PrefHelper.setBooleanPref(
                        activity,
                        "camera_permission_try",
                        true
                    )
                } catch (ex: Exception) {
                }
                //카메라 권한 체크
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                } else {
                    permissionCheck?.onProcessCheck()
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(
                                Manifest.permission.CAMERA
                            ),
                            2000
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(
                                Manifest.permission.CAMERA
                            ),
                            2000
                        )
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

}
