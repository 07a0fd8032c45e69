/*
 * Serves a WebView file-upload request by opening a system chooser that offers an image picker
 * and, when possible, a camera capture into a new app file, then returns the picked or captured
 * URI to the WebView callback. showFileBrowser must come first: it stores the ValueCallback and,
 * after the camera permission check, launches the chooser. The host activity must then forward its
 * result to onActivityResultImageReady. The camera output URI travels from createCameraIntent to
 * the result handler through pendingFilePath, which is set via FilePathSetter. A callback is
 * answered once, either with the result or with null on cancel, and then cleared.
 */
package app.filechooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.config.AppUrls
import app.permission.CameraPermissionHelper
import app.permission.DeferredAction
import app.permission.FilePathCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FileChooser(private val activity: AppCompatActivity?) {
    /**
     * Content URI string of the camera output file, used as the result when the camera returns no
     * data Intent.
     */
    private var pendingFilePath: String? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val PHOTO_PATH = "PhotoPath"

    /**
     * Lets createCameraIntent record the camera output location back on the owning FileChooser.
     */
    private class FilePathSetter(private val fileChooser: FileChooser) : FilePathCallback {
        override fun onSetFilePath(filePath: String?) {
            fileChooser.pendingFilePath = filePath
        }
    }

    /**
     * 파일 Chooser 열기
     * @param requestCode 파일 선택후 사용될 요청코드
     */
    private fun launchChooser(requestCode: Int?, filePathSetter: FilePathSetter) {
        // Without an activity nothing is launched, and the stored callback stays pending.
        activity ?: return

        val galleryIntent = try {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
        } catch (e: Exception) {
            null
        }

        val cameraIntent = try {
            createCameraIntent(activity, filePathSetter)
        } catch (e: Exception) {
            null
        }

        try {
            val chooser = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_TITLE, "선택")
                putExtra(Intent.EXTRA_INTENT, galleryIntent)

                // The camera intent is offered as an extra chooser entry next to the gallery
                // picker, and its photo path is copied onto the chooser Intent.
                cameraIntent?.let { intent ->
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(intent))
                    putExtra(PHOTO_PATH, intent.getStringExtra(PHOTO_PATH))
                }
            }

            // With a null request code the chooser is built but never started.
            if (requestCode != null) {
                activity.startActivityForResult(chooser, requestCode)
            }
        } catch (e: Exception) {
        }
    }

    private fun createCameraIntent(activity: AppCompatActivity?, filePathSetter: FilePathSetter): Intent? {
        val imageFile = try {
            createImageFile(activity)
        } catch (ex: Exception) {
            null
        }

        var file: File? = null
        var uriCameraFile: Uri? = null
        var photoPath: String? = null

        if (imageFile != null) {
            try {
                file = imageFile
                // Exposes the app-private file through FileProvider so the camera app can write to
                // it. If this fails, the output target is dropped and the camera intent is still
                // returned, without one.
                val uri = FileProvider.getUriForFile(activity!!, "com.alvobex.amorepacificmall.provider", imageFile)
                uriCameraFile = uri
                photoPath = imageFile.path
            } catch (ex: Exception) {
                file = null
                uriCameraFile = null
                photoPath = null
            }
        }

        return try {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {

                val canOpenActivity = resolveActivity(activity!!.packageManager) != null

                // The output extra and pendingFilePath are set only when some camera app can
                // handle the Intent and the file URI exists.
                if (canOpenActivity && file != null && uriCameraFile != null) {
                    filePathSetter.onSetFilePath(uriCameraFile.toString())
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(MediaStore.EXTRA_OUTPUT, uriCameraFile)
                    putExtra(PHOTO_PATH, photoPath)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 카메라 촬영 사진을 저장할 이미지 파일 생성
     */
    private fun createImageFile(activity: AppCompatActivity?): File? {
        activity ?: return null

        return try {
            // The name is "JPEG_" plus the current time in yyyyMMdd_HHmmss form plus "_";
            // createTempFile adds a unique suffix and ".jpg" and places the file in the app's
            // external Pictures directory.
            val filename = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_"

            File.createTempFile(
                filename,
                ".jpg",
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 일반 파일 브라우저 취소
     */
    fun initFileBrowser() {
        // Answering null tells the WebView that the request was cancelled, and clearing the field
        // keeps the callback from being answered twice.
        filePathCallback?.run {
            this.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * 파일 브라우저 결과 처리
     */
    fun onActivityResultImageReady(resultCode: Int, intent: Intent?): Boolean {
        // Returns false when no upload request is pending, so the caller can treat the result as
        // not handled here.
        filePathCallback ?: return false

        return try {
            // On success the data Intent's URI wins. If there is no data Intent, or it carries no
            // data string, the camera path in pendingFilePath is used, and if that is also null
            // the callback receives null. A result code other than RESULT_OK also yields null.
            val result = if (resultCode == Activity.RESULT_OK) {
                intent.run {
                    if (intent == null) {
                        pendingFilePath?.run {
                            arrayOf(Uri.parse(this))
                        }
                    } else {
                        intent.dataString?.run {
                            arrayOf(Uri.parse(this))
                        } ?: pendingFilePath?.run {
                            arrayOf(Uri.parse(this))
                        }
                    }
                }
            } else {
                null
            }

            filePathCallback?.onReceiveValue(result)
            filePathCallback = null

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 파일 브라우저 가져오기
     * @param requestCode 파일 선택 후 사용될 요청코드
     */
    fun showFileBrowser(requestCode: Int?, isCamera: Boolean, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // A still-pending earlier request is cancelled with null before the new callback replaces
        // it.
        this.filePathCallback?.run {
            onReceiveValue(null)
            this@FileChooser.filePathCallback = null
        }
        this.filePathCallback = filePathCallback

        // 카메라 권한 체크
        val onGranted = DeferredAction { status ->
            if (status == 0) {
                val filePathSetter = FilePathSetter(this)
                launchChooser(requestCode, filePathSetter)
            } else {
                initFileBrowser()
            }
        }

        CameraPermissionHelper.checkCameraPermission(activity, isCamera, onGranted)
    }

    companion object {

        /**
         * 파일 chooser 대상 체크
         */
        @JvmStatic
        fun isCustomFileUploader(url: String?): Boolean {
            // A null URL gives false; otherwise the result is true when the URL contains either
            // feed URL constant or the beauty profile path.
            return (url?.contains(AppUrls.URL_COMMU_FEED_WRITE) ?: false) ||
                    (url?.contains(AppUrls.URL_COMMU_FEED_MODIFY) ?: false) ||
                    (url?.contains("/my/page/info/beautyProfile") ?: false)
        }

        /**
         * 주소록 컨택트 인텐트 생성
         */
        @JvmStatic
        val contactBrowseIntent: Intent
            get() = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )

        @JvmStatic
        fun openImageBrowser(activity: Activity?, requestCode: Int?) {
            val i = Intent()
            i.action = Intent.ACTION_PICK
            i.type = "image/*"
            // The picker starts only when both a request code and an activity are supplied.
            requestCode?.run {
                activity?.startActivityForResult(Intent.createChooser(i, "파일 선택"), this)
            }
        }
    }
}
