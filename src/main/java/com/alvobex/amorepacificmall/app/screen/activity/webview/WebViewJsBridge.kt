/*
 * Lets page JavaScript call into the app through @JavascriptInterface methods, which the WebView
 * invokes on its own background thread, not the main thread. Most methods create a main-looper
 * Handler and pass an integer code to TextFormat.postBridgeAction, or a code plus the page's
 * string to postBridgeActionWithValue. Others post task objects (WebEventTask, WebDataTask,
 * WebActionTask, WebDialogRunnable), whose last argument likewise picks a branch. Query methods
 * answer synchronously, mostly with "Y" or "N". The companion object builds a script that fetches
 * a blob URL and sends it back into this bridge as base64, and turns base64 image data into a
 * bitmap or JPEG file.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.di.ContextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.EventBus
import app.dialog.CommonDialog
import app.dispatch.EventRunnable
import app.filechooser.AddressResultTask
import app.filechooser.GalleryRunnable
import app.filechooser.WebActionRunnable
import app.filechooser.WebActionTask
import app.filechooser.WebDataTask
import app.filechooser.WebDialogRunnable
import app.filechooser.WebEventTask
import app.permission.CameraPermissionHelper
import app.prefs.FloatingEventHelper
import app.prefs.PrefHelper
import app.text.TextFormat
import app.text.postBridgeAction
import app.text.postBridgeActionWithValue
import app.util2.AppLog
import app.util2.CartManager
import app.util2.CommonUtil
import app.util2.HangulUtils
import app.util2.TokenManager
import app.ui.ViewInflater
import com.alvobex.amorepacificmall.common.GlobalVariable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

// JavaScript bridge; each numeric code selects the action that is run on the main thread.
class WebViewJsBridge(val activity: Activity?, val webView: WebView?, val mUrl: String) {
    
    val logPrefix: String = TextFormat.buildLogPrefix(StringBuilder("[TAB_WEBVIEW_MOVE] "), activity?.javaClass?.simpleName, " 자바스크립트 ")

    val bridgeHelper = CommonDialog(activity)

    @JavascriptInterface
    fun closeApp() {
        // With no activity attached the call is ignored entirely, and not even the log line is
        // written.
        activity?.let {
            AppLog.debug(logPrefix, "JavascriptInterface closeApp")
            // The bridge passes itself, so the posted action can reach the public activity and
            // webView fields.
            TextFormat.postBridgeAction(this, 0, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun getLikeAction(): Unit? {
        AppLog.debug("EXITLIKE")
        return Unit
    }

    /**
     * The close methods below differ only in the code passed to postBridgeAction: 9, 20, 10 and 8.
     * Codes for postBridgeAction and postBridgeActionWithValue are separate arguments to separate
     * functions, so a number such as 4 appears in both sets.
     */
    @JavascriptInterface
    fun historyBackorCloseWebview() {
        TextFormat.postBridgeAction(this, 9, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun closeWebview() {
        TextFormat.postBridgeAction(this, 20, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun closeLivePlayer() {
        TextFormat.postBridgeAction(this, 10, Handler(Looper.getMainLooper()))
    }

    fun closeWebview_WEBACT() {
        if (!HangulUtils.isEmpty(mUrl) && !mUrl.contains("/my/page/info/beautyProfile")
            && !mUrl.contains("/smartBeauty/beautyProfile")) {
            // Skin finder pages stay open while the web view can still go back
            if (mUrl.contains("/smartBeauty/skinFinderResult") || mUrl.contains("/smartBeauty/skinFinder")) {
                // A null webView compares as not true, so the close still goes ahead.
                if (webView?.canGoBack() == true) {
                    return
                }
            }
            TextFormat.postBridgeAction(this, 7, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun closeAllWebview() {
        TextFormat.postBridgeAction(this, 8, Handler(Looper.getMainLooper()))
    }

    // Returns "Y" or "N"
    @JavascriptInterface
    fun isKakaoAppInstalled(): String {
        // Gives "Y" when the package lookup returns without throwing and "N" when the package is
        // not found. The returned info is discarded.
        return try {
            activity?.packageManager?.getPackageInfo("com.kakao.talk", PackageManager.GET_ACTIVITIES)
            "Y"
        } catch (e: PackageManager.NameNotFoundException) {
            "N"
        }
    }

    @JavascriptInterface
    fun edgeColor(action: String?, result: String?) {
        // This is WebEventTask branch 1. saveFile uses branch 0 and changeHeaderStatus branch 2 of
        // the same task.
        Handler(Looper.getMainLooper()).post(WebEventTask(this, action, result, 1))
    }

    @JavascriptInterface
    fun showToast(text: String?) {
        TextFormat.postBridgeActionWithValue(this, text, 22, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun checkAppReview() {
        TextFormat.postBridgeAction(this, 3, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun showLoginAlertPopup(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 15, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun showAlertPopup(title: String?, message: String?, callback: String?) {
        // This three-argument form posts WebDialogRunnable branch 1, while the one-argument
        // showAlertPopup goes through value code 14.
        Handler(Looper.getMainLooper()).post(WebDialogRunnable(this, title, message, callback, 1))
    }

    @JavascriptInterface
    fun callAppSetting() {
        TextFormat.postBridgeAction(this, 1, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun callMsgStorage() {
        TextFormat.postBridgeAction(this, 2, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun callRenbeMexAppSetting() {
        TextFormat.postBridgeAction(this, 17, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun moveToTabMenu(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 5, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun setPIPMode(isOn: Boolean) {
        // EventRunnable gets code 4 and the flag. setPIPModeForce instead posts bridge action 21.
        Handler(Looper.getMainLooper()).post(EventRunnable(4, this, isOn))
    }

    @JavascriptInterface
    fun isPIPSupport(): String {
        // Gives "Y" only when PipUtils.isSupportPIP passes all of its checks: OS level, system
        // app-op and stored flag.
        return if (PipUtils.isSupportPIP(activity)) "Y" else "N"
    }

    @JavascriptInterface
    fun isPIPOn(): String {
        // Below Android 8.0 the answer is an empty string, not "N", so the page can see three
        // values.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PipUtils.isOnSystemPipOn(activity)) "Y" else "N"
        } else {
            ""
        }
    }

    @JavascriptInterface
    fun isPIPMode(): String {
        // Reflects the app's stored state from PrefHelper, not the system setting checked by
        // isPIPOn.
        return if (PrefHelper.isPip(activity)) "Y" else "N"
    }

    @JavascriptInterface
    fun getApplicationVersion(): String {
        // Falls back to "0.0.0" when the activity, package manager or package info is null, when
        // versionName is null, or when NameNotFoundException is thrown; only that last case is
        // reported to Crashlytics.
        try {
            val pInfo = activity?.packageManager?.getPackageInfo(activity.packageName, 0)
            if (pInfo != null) {
                return pInfo.versionName ?: "0.0.0"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return "0.0.0"
    }

    @JavascriptInterface
    fun setDeviceId(): String {
        return CommonUtil.getDeviceId()
    }

    @JavascriptInterface
    fun requestUserInfo(): String {
        // Holders filled in by the task, which runs before the answer is read
        val customerName = Ref.ObjectRef<String>()
        // Each holder starts as an empty string instead of the default null.
        customerName.element = ""
        val customerNum = Ref.ObjectRef<String>()
        customerNum.element = ""
        val customerChnlId = Ref.ObjectRef<String>()
        customerChnlId.element = ""
        val customerNickName = Ref.ObjectRef<String>()
        customerNickName.element = ""
        val obj = JSONObject()

        try {
            // Runs branch 2 directly on the calling JavaScript thread instead of posting it,
            // because obj must be filled before it is serialized and returned.
            WebDataTask(this, customerChnlId, customerNum, customerName, customerNickName, obj, 2).run()
        } catch (e: JSONException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // If the task adds nothing the page receives "{}". After a JSONException, whatever was put
        // before the failure is still returned.
        return obj.toString()
    }

    @JavascriptInterface
    fun send(fileUrl: String?): File? {
        return null
    }

    @JavascriptInterface
    fun getBase64FromBlobData(base64Data: String?) {
        try {
            // The script built by getBase64StringFromBlobUrl calls this as
            // Android.getBase64FromBlobData, so that script only works when the bridge is
            // registered under the name Android. The value is a FileReader data URL and goes to
            // WebActionTask branch 17.
            Handler(Looper.getMainLooper()).post(WebActionTask(base64Data, this, 17))
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun open(name: String?, mimeType: String?, url: String?, fileName: String?, base64: String?, method: String?, state: String?): Uri? {
        try {
             // GalleryRunnable takes state as its second argument, ahead of name. The page always
             // receives null, because the work happens later on the main thread.
             Handler(Looper.getMainLooper()).post(GalleryRunnable(this, state, name, mimeType, url, fileName, base64, method))
        } catch (e: Exception) {
            AppLog.error(e)
        }
        return null
    }

    @JavascriptInterface
    fun saveFile(type: String, fileUrl: String) {
        // The type goes in the action slot and fileUrl in the result slot of WebEventTask branch
        // 0.
        Handler(Looper.getMainLooper()).post(WebEventTask(this, type, fileUrl, 0))
    }

    @JavascriptInterface
    fun requestCameraPermission() {
        TextFormat.postBridgeAction(this, 25, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun checkCameraPermission(): String {
        // Inverts the helper, so "Y" means the camera permission is not denied.
        return if (!CameraPermissionHelper.checkDeniedCameraPermission(activity)) "Y" else "N"
    }

    @JavascriptInterface
    fun smartBeautyCamera(callback: String?, info: String?, obj: Array<String?>?) {
        // Only the callback name is forwarded; info and obj are not passed on.
        TextFormat.postBridgeActionWithValue(this, callback, 4, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun setShipAddress(addrMvpTp: String?, addrMvpNo: String?, addrTpCd: String?, addrflrCntcPsbYn: String?, dpstrNm: String?, rniDlvpTp: String?) {
        try {
             // All six address fields reach AddressResultTask in the order received.
             Handler(Looper.getMainLooper()).post(AddressResultTask(this, addrMvpTp, addrMvpNo, addrTpCd, addrflrCntcPsbYn, dpstrNm, rniDlvpTp))
        } catch (e: Exception) {
             FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JavascriptInterface
    fun changeWebStatus(screenName: String, actionType: String, value: String) {
         // screenName, actionType and value fill WebDialogRunnable's first three slots in branch
         // 0.
         Handler(Looper.getMainLooper()).post(WebDialogRunnable(this, screenName, actionType, value, 0))
    }

    @JavascriptInterface
    fun changeStatus(json: String?) {
         // WebActionTask takes the value first and the bridge second, the reverse of
         // postBridgeActionWithValue, and uses codes 17, 20 and 21.
         Handler(Looper.getMainLooper()).post(WebActionTask(json, this, 20))
    }

    @JavascriptInterface
    fun jsNewWebView(url: String?) {
         Handler(Looper.getMainLooper()).post(WebActionTask(url, this, 21))
    }

    @JavascriptInterface
    fun setPIPModeForce() {
        TextFormat.postBridgeAction(this, 21, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun version(): String {
        // A fixed bridge version string, independent of getApplicationVersion, which reads the
        // installed package.
        return "6.4.14"
    }

    @JavascriptInterface
    fun visibleHeaderTitle() {
        TextFormat.postBridgeAction(this, 6, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun hideActionBar(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 7, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoMyShopping(json: String?) {
        // Ignored unless ContextUtils.isDevNewPouch() is true. Both gotoMyShopping and
        // gotoBeautyProfile overloads share this gate, using value codes 1 and 6 and action codes
        // 13 and 26.
        if (ContextUtils.isDevNewPouch()) {
            TextFormat.postBridgeActionWithValue(this, json, 1, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun gotoLivePlayer(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 8, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun updateCartNumber() {
        try {
            // Action 23 runs 1000 ms after the page call, and each call within that second
            // schedules its own run.
            Handler(Looper.getMainLooper()).postDelayed(WebActionRunnable(this, 23), 1000)
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    @JavascriptInterface
    fun clearConciergeHistory() {
        TextFormat.postBridgeAction(this, 16, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoHome() {
        TextFormat.postBridgeAction(this, 14, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun requestShare(json: String?) {
        // The overloads take different paths: with JSON it is value code 3, and without arguments
        // (below) it is action code 15.
        TextFormat.postBridgeActionWithValue(this, json, 3, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun requestShare() {
        TextFormat.postBridgeAction(this, 15, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoBeautyProfile(json: String?) {
        if (ContextUtils.isDevNewPouch()) {
            TextFormat.postBridgeActionWithValue(this, json, 6, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun launchLayerPopup(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 23, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun setHideFloatingToday() {
        TextFormat.postBridgeAction(this, 12, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoMyShopping() {
        if (ContextUtils.isDevNewPouch()) {
            TextFormat.postBridgeAction(this, 13, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun gotoBeautyProfile() {
        if (ContextUtils.isDevNewPouch()) {
             TextFormat.postBridgeAction(this, 26, Handler(Looper.getMainLooper()))
        }
    }

    @JavascriptInterface
    fun gotoShoppingHistory() {
        TextFormat.postBridgeAction(this, 18, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoSearch() {
        TextFormat.postBridgeAction(this, 24, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun gotoLink(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 2, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun openBrowser(json: String?) {
         TextFormat.postBridgeActionWithValue(this, json, 0, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun showAlertPopup(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 14, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun moveToHome() {
        TextFormat.postBridgeAction(this, 11, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun getHideFloatingToday(): String {
        // Gives "N" whenever no activity is attached.
        return if (activity != null && FloatingEventHelper.getHideFloatingToday(activity)) "Y" else "N"
    }

    @JavascriptInterface
    fun getCartCnt(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 11, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun setSingleTitle(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 19, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun purchaseComplete(json: String?) {
    }

    @JavascriptInterface
    fun openContact() {
        TextFormat.postBridgeAction(this, 5, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun moveToCheckIn() {
        TextFormat.postBridgeAction(this, 4, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun showLogoutAlertPopup(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 9, Handler(Looper.getMainLooper()))
    }
    
    @JavascriptInterface
    fun changeHeaderStatus(state: String?, color: String?) {
        Handler(Looper.getMainLooper()).post(WebEventTask(this, state, color, 2))
    }

    @JavascriptInterface
    fun changePageStatus(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 10, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun changePopupStatus(json: String?) {
        // On any URL containing "/order/reception" the call is dropped. An empty mUrl skips this
        // check and still posts code 12.
        if (!HangulUtils.isEmpty(mUrl) && mUrl.contains("/order/reception")) {
            return
        }
        TextFormat.postBridgeActionWithValue(this, json, 12, Handler(Looper.getMainLooper()))
    }

    fun showProgressDialog(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 13, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun logout() {
        TextFormat.postBridgeAction(this, 22, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun logoutFromWebpage() {
        TextFormat.postBridgeAction(this, 27, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun logoutWebView() {
        TextFormat.postBridgeAction(this, 19, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun mobileIsLogin(json: String?) {
    }

    @JavascriptInterface
    fun token(json: String?) {
        TextFormat.postBridgeActionWithValue(this, json, 18, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun saveBrandData(data: String?, info: String?, favBrand: String?, brandCode: String?, brandName: String?) {
        // brandName moves ahead of favBrand and brandCode, so branch 0 receives (data, info,
        // brandName, favBrand, brandCode).
        Handler(Looper.getMainLooper()).post(WebDataTask(this, data, info, brandName, favBrand, brandCode, 0))
    }

    @JavascriptInterface
    fun savePrdData(info: String?, prdCd: String?, prdNm: String?, prdOptNo: String?, prdImgUrl: String?) {
        // Arguments keep the page's order for WebDataTask branch 1.
        Handler(Looper.getMainLooper()).post(WebDataTask(this, info, prdCd, prdNm, prdOptNo, prdImgUrl, 1))
    }

    @JavascriptInterface
    fun beautyPointData(customerId: String?, point: String?, tierCode: String?, tierName: String?, isClub: String?) {
        // Only point is forwarded with code 16; the other four arguments are not used.
        TextFormat.postBridgeActionWithValue(this, point, 16, Handler(Looper.getMainLooper()))
    }

    @JavascriptInterface
    fun startLivePlayer() {
        TextFormat.postBridgeAction(this, 28, Handler(Looper.getMainLooper()))
    }

    companion object {

        @JvmStatic
        fun getBase64StringFromBlobUrl(blobUrl: String?): String {
            // An input starting with "blob" yields a script that fetches it with XMLHttpRequest,
            // reads the response with FileReader.readAsDataURL, and on status 200 passes the data
            // URL to Android.getBase64FromBlobData. Null, empty or other input yields a script
            // that only logs to the console.
            return if (!blobUrl.isNullOrEmpty() && blobUrl.startsWith("blob")) {
                TextFormat.concat(
                    "javascript: var xhr = new XMLHttpRequest();xhr.open('GET', '",
                    blobUrl,
                    "', true);xhr.setRequestHeader('Content-type','image/jpeg');xhr.responseType = 'blob';xhr.onload = function(e) {    if (this.status == 200) {        var blobPdf = this.response;        var reader = new FileReader();        reader.readAsDataURL(blobPdf);        reader.onloadend = function() {            base64data = reader.result;            Android.getBase64FromBlobData(base64data);        }    }};xhr.send();"
                )
            } else {
                "javascript: console.log('It is not a Blob URL');"
            }
        }

        fun convertBase64ToBitmap(b64Data: String?): Bitmap? {
            if (b64Data.isNullOrEmpty()) return null
            // Needs bare base64. Characters such as the ':', ';' and ',' in a data URL prefix make
            // Base64.decode throw IllegalArgumentException, and bytes that are not an image make
            // decodeByteArray return null.
            val imageAsBytes = Base64.decode(b64Data.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        }

        // Writes the decoded image as a JPEG file at the given path
        @Throws(IOException::class)
        fun save_bitmap(b64Data: String?, filePath: String?): File? {
            // Returns null without creating a file when either argument is null or empty, or when
            // the data does not decode to an image. Otherwise it overwrites any existing file at
            // filePath.
            if (!b64Data.isNullOrEmpty() && !filePath.isNullOrEmpty()) {
                val bitmap = convertBase64ToBitmap(b64Data) ?: return null
                val file = File(filePath)
                val stream = FileOutputStream(file)
                // 100 is the top JPEG quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                return file
            }
            return null
        }
    }

    /**
     * Turns a completed cart refresh into an EVENT_ID_CHANGE_CART_COUNT event on the default bus,
     * and ignores failures.
     */
    class CartUpdateCallback : CartManager.CartCallback {
        override fun onUpdateCart() {
             ViewInflater.postEvent("EVENT_ID_CHANGE_CART_COUNT", EventBus.getDefault())
        }
        override fun onFailure() {}
    }

    /**
     * After a successful token refresh, calls the page's global token function with the stored
     * access token and expiry. Nothing is sent when either value is empty or when the refresh
     * fails.
     */
    class TokenLoadCallback(val bridge: WebViewJsBridge) : TokenManager.RefreshCallback {
        override fun onSuccess() {
            val token = GlobalVariable.getAccessToken()
            val expire = GlobalVariable.getAccessExpireDate()
            if (!HangulUtils.isEmpty(token) && !HangulUtils.isEmpty(expire)) {
                // A null webView throws NullPointerException through !!.
                bridge.webView!!.loadUrl("javascript:token('$token','$expire');")
            }
        }
        override fun onFailure() {}
    }
}
