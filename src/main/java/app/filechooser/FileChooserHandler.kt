/*
 * Connects a WebView file input to Android's content pickers and camera. showFileSelector stores
 * the WebView's ValueCallback in fileCallback and asks for camera permission with a
 * CapturedActionHandler. When permission is granted, that handler launches a chooser built by
 * createFileChooserIntent and createImageFile and writes the photo Uri into cameraUri. The
 * activity result goes to onActivityResultMultiFileSelector, which resolves Uris with
 * parseResultUris or falls back to cameraUri. Failed or empty outcomes go through
 * resetFileSelector, which answers null and drops the callback.
 */
package app.filechooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import app.permission.CameraPermissionHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * WebView 파일 선택 및 카메라 처리 핸들러
 *
 * WebView의 파일 선택 요청 처리 및 카메라 촬영 연계 담당
 */
class FileChooserHandler(val activity: AppCompatActivity) {

    /**
     * These helpers are static so CapturedActionHandler can call them without an instance.
     */
    companion object {
        /**
         * 카메라 촬영을 위한 임시 이미지 파일 생성
         */
        @JvmStatic
        fun createImageFile(activity: AppCompatActivity?): File? {
            if (activity == null) return null
            return try {
                // The name follows the pattern JPEG_yyyyMMdd_HHmmss_ and second precision is
                // enough, because createTempFile adds its own random part, so two calls in the
                // same second still get distinct files.
                val timeStamp =
                        SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val imageFileName = "JPEG_" + timeStamp + "_"
                // getExternalFilesDir can return null, in which case createTempFile falls back to
                // the default temporary directory.
                val storageDir =
                        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                File.createTempFile(imageFileName, ".jpg", storageDir)
            } catch (e: Exception) {
                // Any failure, such as an IOException, becomes null, which leaves the camera
                // intent without an output Uri.
                null
            }
        }

        /**
         * 파일 선택 결과 Uri 배열 파싱
         */
        @JvmStatic
        fun parseResultUris(resultCode: Int, data: Intent): Array<Uri>? {
            // Three sources are tried in order: ClipData (multi-select), the data string, then
            // FileChooserParams.parseResult. The first that yields a value wins.
            try {
                val clipData = data.getClipData()
                // A non-empty ClipData returns here even if no item carries a Uri, which gives an
                // empty array rather than null.
                if (clipData != null && clipData.getItemCount() > 0) {
                    val itemCount = data.getClipData()?.getItemCount() ?: 0
                    val resultList = ArrayList<Uri>()
                    for (i in 0 until itemCount) {
                        // The try is per item, so one bad item skips only itself.
                        try {
                            val clip = data.getClipData()
                            if (clip != null) {
                                val item = clip.getItemAt(i)
                                if (item != null) {
                                    val uri = item.getUri()
                                    if (uri != null) {
                                        resultList.add(uri)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {}
                    }
                    return resultList.toTypedArray()
                }
            } catch (ignored: Exception) {}

            try {
                if (!TextUtils.isEmpty(data.getDataString())) {
                    // A single picked file comes back as one Uri parsed from the data string.
                    return arrayOf(Uri.parse(data.getDataString()))
                }
            } catch (ignored: Exception) {}

            try {
                if (data.getData() != null) {
                    return WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                }
            } catch (ignored: Exception) {}

            // null means nothing usable, and the caller then resets the selector.
            return null
        }

        /**
         * 파일 선택 Intent 생성
         */
        @JvmStatic
        fun createFileChooserIntent(params: WebChromeClient.FileChooserParams?): Intent? {
            return try {
                // GET_CONTENT with the OPENABLE category asks only for content that can be opened
                // as a stream.
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.addCategory("android.intent.category.OPENABLE")
                // Mode 1 requests multiple selection, and parseResultUris reads those results from
                // ClipData.
                if (params != null &&
                                params.getMode() == 1
                ) {
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                }
                try {
                    val acceptTypes = params?.getAcceptTypes()
                    // With no accept types the picker falls back to images only. For example,
                    // accept types [image/png, application/pdf] give type
                    // "image/png,application/pdf" and that same array as MIME_TYPES.
                    if (acceptTypes == null || acceptTypes.isEmpty()) {
                        intent.setType("image/*")
                        intent.putExtra(
                                "android.intent.extra.MIME_TYPES",
                                arrayOf("image/*")
                        )
                    } else {
                        val joinedTypes =
                                params?.getAcceptTypes()?.joinToString(",") ?: "image/*"
                        intent.setType(joinedTypes)
                        intent.putExtra(
                                "android.intent.extra.MIME_TYPES",
                                params?.acceptTypes
                        )
                    }
                } catch (e: Exception) {
                    try {
                        intent.setType("image/*")
                        intent.putExtra(
                                "android.intent.extra.MIME_TYPES",
                                arrayOf("image/*")
                        )
                    } catch (e2: Exception) {
                        return null
                    }
                }
                intent
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Holds the WebView's pending callback between showFileSelector and the activity result;
     * resetFileSelector sets it to null.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by CapturedActionHandler to the FileProvider Uri the camera was asked to write to.
     */
    var cameraUri: String? = null

    /**
     * 다중 파일 선택 결과 처리
     */
    fun onActivityResultMultiFileSelector(resultCode: Int, data: Intent?) {
        try {
            // Without a pending callback the result is ignored, for example after a reset.
            if (fileCallback == null) return

            var uris: Array<Uri>? = null
            // A result other than RESULT_OK leaves uris null, so the WebView receives null through
            // resetFileSelector.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    uris =
                            if (data != null) {
                                parseResultUris(resultCode, data)
                            } else if (!TextUtils.isEmpty(cameraUri)) {
                                arrayOf(Uri.parse(cameraUri))
                            } else {
                                null
                            }
                } catch (ignored: Exception) {}
            }

            if (uris != null) {
                fileCallback?.onReceiveValue(uris)
            } else {
                resetFileSelector()
            }
        } catch (e: Exception) {
            resetFileSelector()
        }
    }

    /**
     * 파일 선택 콜백 초기화
     */
    fun resetFileSelector() {
        try {
            // Answering null tells the WebView that no file was chosen.
            fileCallback?.onReceiveValue(null)
        } catch (ignored: Exception) {}
        // Clearing the field after answering makes later results stop at the null check in
        // onActivityResultMultiFileSelector.
        fileCallback = null
    }

    /**
     * 파일 선택 화면 표시
     */
    fun showFileSelector(requestCode: Int?, show: Boolean, filePathCallback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?) {
        try {
            // The callback is stored before the permission check because the grant result may
            // arrive later, and CapturedActionHandler reaches it through this handler.
            fileCallback = filePathCallback
            CameraPermissionHelper.checkCameraPermission(
                    activity,
                    show,
                    CapturedActionHandler(this, requestCode, params)
            )
        } catch (e: Exception) {
            resetFileSelector()
        }
    }

    /**
     * 파일 선택 파라미터 로그 문자열 (항상 빈 문자열 반환)
     */
    @Suppress("UNUSED_PARAMETER")
    fun getLogFileChooseParam(params: WebChromeClient.FileChooserParams?): String {
        return ""
    }
}
