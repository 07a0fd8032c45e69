/*
 * Sends two unrelated callbacks through one object whose three untyped constructor arguments are
 * cast differently depending on which callback fires. onEvent handles the coupon-use confirmation
 * popup. It logs which button was pressed, and on confirm it shows a progress dialog, builds a
 * CouponRequest, enqueues a CouponUseCall and runs the queue. onPermissionGrantStatus serves
 * FileChooserHandler.showFileSelector. It builds a picker intent plus a camera capture intent,
 * stores the photo Uri on the handler and starts a chooser. When the status is not 0 or launching
 * fails, it answers the pending WebView callback with null through resetFileSelector.
 */
package app.filechooser

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import android.webkit.WebChromeClient
import app.analytics.EventTracker
import app.api.ApiCallQueue
import app.api.call.CouponRequest
import app.bottomsheet.CouponUseCallback
import app.store.model.CouponData
import app.loading.ProgressDialogManager
import app.permission.DeferredAction
import app.filter.listener.EventListener2
import app.store.CouponListAdapter
import app.store.request.CouponUseCall
import app.util2.AppLog
import app.util2.UserSessionHelper
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController

/**
 * 여러 콜백 인터페이스를 하나로 구현하는 핸들러
 *
 * 생성자의 세 인자는 호출되는 콜백에 따라 서로 다른 타입으로 캐스팅되어 사용된다.
 *   - onEvent(Int)                   : BottomSheetController, CouponData, CouponListAdapter
 *   - onPermissionGrantStatus(Int)   : FileChooserHandler, 요청 코드, FileChooserParams
 */
class CapturedActionHandler(
        val owner: Any?,
        val payload: Any?,
        val extra: Any?
) :
        DeferredAction,
        EventListener2 {

    /**
     * 쿠폰 사용 여부 확인 팝업 버튼 이벤트
     * i == 0: 취소, i == 1: 사용하기 (쿠폰 사용 API 호출)
     */
    override fun onEvent(i: Int) {
        // These casts throw ClassCastException unless this instance was built with a
        // BottomSheetController, CouponData and CouponListAdapter, so build it that way when it
        // serves as an EventListener2.
        val controller = owner as BottomSheetController
        val item = payload as CouponData
        val adapter = extra as CouponListAdapter

        // [팝업] 쿠폰 상세정보 레이어 > [팝업] 사용 여부 확인 > 취소 버튼 클릭 로그
        if (i == 0) {
            // Only 0 and 1 are handled; any other value performs the casts and nothing else.
            EventTracker.sendApClick(
                    "스토어_체크인 완료",
                    "스토어_체크인 완료",
                    "스토어_체크인 완료_[팝업] 쿠폰 상세정보 레이어_[팝업] 사용 여부 확인_취소 버튼"
            )
        }

        // [팝업] 쿠폰 상세정보 레이어 > [팝업] 사용 여부 확인 > 사용하기 버튼 클릭 로그
        if (i == 1) {
            EventTracker.sendApClick(
                    "스토어_체크인 완료",
                    "스토어_체크인 완료",
                    "스토어_체크인 완료_[팝업] 쿠폰 상세정보 레이어_[팝업] 사용 여부 확인_사용하기 버튼"
            )

            // couponNo may be null and is passed unchanged to both the request and the call.
            val couponNo: String? = item.couponNo

            // A failure to show the progress dialog is only logged, so the coupon call still goes
            // ahead.
            try {
                ProgressDialogManager.getInstance().show(controller.mActivity)
            } catch (e: java.lang.Exception) {
                AppLog.e(e)
            }

            val request = CouponRequest()
            request.couponNo = couponNo
            // Store code and customer number are read from static state at the moment of the
            // click.
            request.storeCode = StoreMainActivity.getStoreCode()
            request.custIdntNo = UserSessionHelper.getEncryptedIncsNo()

            ApiCallQueue.getInstance()
                    .addCall(
                            CouponUseCall(
                                    controller.mActivity,
                                    couponNo,
                                    request,
                                    CouponUseCallback(controller, adapter)
                            )
                    )
            // The call is enqueued first and runNext follows, so the new call is already in the
            // queue when runNext runs.
            ApiCallQueue.getInstance().runNext()
        }
    }

    /**
     * 카메라 권한 요청 결과 처리
     * grantResult == 0이면 파일 선택 + 카메라 촬영 chooser를 띄우고,
     * 실패하거나 권한 미허용 시 resetFileSelector() 호출
     */
    override fun onPermissionGrantStatus(grantResult: Int) {
        // Same casting rule as onEvent, but here the expected types are FileChooserHandler, a
        // nullable Int request code and nullable FileChooserParams.
        val handler = owner as FileChooserHandler
        val requestCode = payload as Int?
        val params = extra as WebChromeClient.FileChooserParams?

        if (grantResult == 0) {
            val activity = handler.activity
            // success becomes true only if every step through startActivityForResult finishes
            // without throwing; otherwise resetFileSelector answers the WebView with null.
            var success = false
            if (activity != null) {
                try {
                    val intent = FileChooserHandler.createFileChooserIntent(params)
                    var captureIntent: Intent? = null
                    var photoUri: Uri? = null

                    // If the temp file or FileProvider Uri cannot be made, photoUri stays null and
                    // the camera intent is still offered, without an output target.
                    try {
                        val imageFile = FileChooserHandler.createImageFile(activity)
                        if (imageFile != null) {
                            photoUri =
                                    FileProvider.getUriForFile(
                                            activity,
                                            "com.alvobex.amorepacificmall.provider",
                                            imageFile
                                    )
                        }
                    } catch (ignored: java.lang.Exception) {
                        photoUri = null
                    }

                    try {
                        // cameraUri is stored before launching, so
                        // onActivityResultMultiFileSelector can use it when the result Intent
                        // comes back null.
                        handler.cameraUri = photoUri.toString()
                        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                        // The output extra and read grant are added only when a camera app
                        // resolves and a Uri exists; otherwise the bare capture intent is still
                        // used.
                        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                            if (photoUri != null) {
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                cameraIntent.putExtra("output", photoUri)
                            }
                        }
                        captureIntent = cameraIntent
                    } catch (ignored: java.lang.Exception) {}

                    // With a null request code nothing is launched, yet success is still set, so
                    // resetFileSelector is not called.
                    if (requestCode != null) {
                        // The chooser wraps the GET_CONTENT intent, and INITIAL_INTENTS lists the
                        // camera intent alongside the picker apps.
                        val chooser = Intent.createChooser(intent, "등록 방법 선택")
                        chooser.putExtra(
                                "android.intent.extra.INITIAL_INTENTS",
                                arrayOf<Intent?>(captureIntent)
                        )
                        activity.startActivityForResult(chooser, requestCode.toInt())
                    }
                    success = true
                } catch (ignored: java.lang.Exception) {}
            }
            if (!success) {
                handler.resetFileSelector()
            }
        } else {
            // Any status other than 0 answers the pending callback with null straight away.
            handler.resetFileSelector()
        }
    }
}
