/*
 * Applies a fixed set of WebView settings and sends JavaScript to a page, plus small URL helpers.
 * The companion functions are static for Java callers. addParam and the encode/decode helpers are
 * instance methods, and each returns its input unchanged when it fails.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import java.net.URLDecoder
import java.net.URLEncoder

class WebViewUtils {
    companion object {

        @JvmStatic
        fun webViewBasicSetting(mContext: Context, webview: WebView) {

            webview.settings.javaScriptEnabled = true
            webview.settings.javaScriptCanOpenWindowsAutomatically = true
            webview.settings.setSupportMultipleWindows(true) //JS multiple windows
            webview.settings.loadsImagesAutomatically = true
            webview.settings.loadWithOverviewMode = true //전체 스크린 맞춤
            webview.settings.useWideViewPort = true
            webview.settings.domStorageEnabled = true //HTML5 API중 DomStorage 기능을 사용 할 수 있도록 설정 (localStorage 기능 활성화!!)
            webview.settings.allowFileAccess = true
            webview.settings.setGeolocationEnabled(true)
            webview.settings.setGeolocationDatabasePath(mContext.filesDir.path)
            webview.settings.databaseEnabled = true
            webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // Removes every "wv" from the user agent and appends the device and app version,
            // adding "Mobile" when the agent lacks it. Example: an agent without "Mobile" gets "
            // device=android Mobile ver=" followed by the app version.
            val uA = webview.settings.userAgentString
            if (uA.contains("Mobile")) {
                webview.settings.userAgentString  = webview.settings.userAgentString.replace("wv", "")  + " device=android " + "ver=" + CommonUtil.getApplicationVersion(mContext)
            } else {
                webview.settings.userAgentString = webview.settings.userAgentString.replace("wv", "")  + " device=android Mobile " + "ver=" + CommonUtil.getApplicationVersion(mContext)
            }
            webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE //웹뷰가 캐시되지 않도록 처리함

            //webView 보안
            webview.settings.allowUniversalAccessFromFileURLs = false
            webview.settings.allowFileAccessFromFileURLs = false
            webview.settings.mediaPlaybackRequiresUserGesture = false

            try {
                // Pinch zoom stays on through the built-in controls while the on-screen buttons
                // are hidden; textZoom 100 keeps text at its page size.
                webview.settings.setSupportZoom(true) //줌 지원 (초기 true) 하는게 좋아보임
                webview.settings.displayZoomControls = false //줌 컨트롤 (초기 true) 체크 표시지우고 false 로
                webview.settings.builtInZoomControls = true //좀 막기(초기 false) 내가 true 로줌 가능케 처리함
                webview.settings.textZoom = 100 //100프로로 정상 사이즈임.
            } catch (e: Exception) {
            }

            webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH) // Load Priority
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)// Screen View
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // CookieManager is shared across the process, so accepting cookies here affects every
            // WebView; third-party cookies are enabled only for this webview.
            CookieManager.getInstance().setAcceptCookie(true)  // 안드로이드에서 모든 쿠키를 받아주는 설정
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        }

        @JvmStatic
        fun sendJS(aWebView : WebView?, script: String?) {
            try {
                if (aWebView != null && !HangulUtils.isEmpty(script)) {
                    aWebView.evaluateJavascript(script!!, null)
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun getPIPModeSet(isChecked: Boolean): String {
            return "(function() { window.SoyPlayer.dispatch('SET_PIP_MODE', " + (if (isChecked) "true" else "false") + "); })();"
        }
    }


    /**
     * Appends with "&" when url already has "?" and with "?" otherwise: "a?x=1" plus "y=2" gives
     * "a?x=1&y=2", and "a" gives "a?y=2". A null or empty url or param returns url unchanged, and
     * param is not encoded.
     */
    fun addParam(url:String?, param: String?) : String? {
        var resultUrl = url
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
                return resultUrl
            }

            if (url?.contains("?") == true) {
                resultUrl += "&$param"
            } else {
                resultUrl += "?$param"
            }
        } catch (e: Exception) {
        }
        return resultUrl
    }

    /**
     * Decodes as UTF-8 form data, so "+" becomes a space and "%2F" becomes "/"; malformed input
     * returns url unchanged.
     */
    fun getUrlDecodeStr(url: String) : String {
        var resultUrl = url
        try {
            resultUrl = URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
        }
        return resultUrl
    }

    /**
     * Encodes as UTF-8 form data, so "a b/c" becomes "a+b%2Fc".
     */
    fun getUrlEncodeStr(url: String) : String {
        var resultUrl = url
        try {
            resultUrl = URLEncoder.encode(url, "UTF-8")
        } catch (e: Exception) {
        }
        return resultUrl
    }
}
