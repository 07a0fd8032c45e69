/*
 * Keeps selected WebView cookies across a full cookie wipe and copies token cookies from Retrofit
 * responses into the WebView and GlobalVariable. getCookieData reads the cookies for three URLs
 * from CookieManager, keeps only chosen names and stores them in cookieMap. clearCookie calls it,
 * wipes every cookie and writes the kept ones back with a Domain attribute.
 * saveTokenCookieInHeader stores each Set-Cookie header under webBaseUrl, passes it to
 * handleTokenCookie and adds a cart cookie, with cookie names prefixed by getServerPrefix.
 */
package app.util2

import android.content.Context
import android.webkit.CookieManager
import app.config.AppUrls
import app.prefs.PrefHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvobex.amorepacificmall.common.GlobalVariable
import retrofit2.Response

object CookieHelper {
    /**
     * Created fresh by each getCookieData call before cacheCookies fills it, so entries from an
     * earlier run never carry over.
     */
    private lateinit var cookieMap: HashMap<String, ArrayList<String>?>
    /**
     * BASE_WEB_URL with every "/kr/ko" removed; the same key is used for cached cookies and for
     * cookies written from responses.
     */
    private val webBaseUrl = AppUrls.BASE_WEB_URL.replace("/kr/ko","")
    /**
     * Returns the text after the first "=" in the first ";"-separated part, so "token=abc; Path=/"
     * gives "abc"; null input or a part without "=" gives an empty string.
     */
    private fun getCookieValue(cookie: String?): String {
        if (cookie == null) return ""
        val cookieParam = cookie.split(";")
        val cookieValue = cookieParam[0].split("=")
        return if (cookieValue.size > 1) {
            cookieValue[1]
        } else {
            ""
        }
    }

    /**
     * Split entries keep their leading space, which the contains checks tolerate. Every cookie is
     * kept for the Naver URL; for the other URLs, only cookies that contain one of the listed
     * names. An exception mid-loop stops parsing, but the cookies gathered so far are still
     * stored. A URL whose cookie string fails the emptiness check gets no map entry.
     */
    private fun cacheCookies(url: String) {
        val cookies: ArrayList<String> = ArrayList()
        val cookieString = CookieManager.getInstance().getCookie(url)
        if (!HangulUtils.isEmpty(cookieString)) {
            try {
                val cookielients = cookieString!!.split(";")
                if (cookielients.isNotEmpty()) {
                    for (cookie in cookielients) {
                        if (cookie.isNotEmpty()) {
                            if (cookie.contains("cemUserID")
                                    || cookie.contains("lbl_saveid1")
                                    || cookie.contains("nopassword")
                                    || cookie.contains("mainPopup")
                                    || cookie.contains("todayViewPrd")
                                    || cookie.contains("one-ap-save-username")
                                    || cookie.contains("one-ap-last-login")
                                    || cookie.contains("valnoRen_recentSearch")) {
                                // Only the part before "=" is logged, so cookie values stay out of
                                // the log.
                                AppLog.error("CookieUtils", "makeCookieMap   $url : ${cookie.substringBefore("=")}")
                                cookies.add(cookie)
                            } else if (url == "https://nid.naver.com") {
                                AppLog.error("CookieUtils", "makeCookieMap NAVER  $url : ${cookie.substringBefore("=")}")
                                cookies.add(cookie)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            cookieMap[url] = cookies
        }
    }

    @JvmStatic
    fun handleTokenCookie(cookie: String?) {
        try {
            val cookieServerPrefix = getServerPrefix()
            if (cookie != null && cookie.isNotEmpty() && cookie.startsWith(cookieServerPrefix + "token=")) {
                val token = getCookieValue(cookie)
                if (!HangulUtils.isEmpty(token)) {
                    GlobalVariable.setAccessToken(token)
                }
            } else if (cookie != null && cookie.isNotEmpty() && cookie.startsWith(cookieServerPrefix + "tokenExpire=")) {
                val tokenExpire = getCookieValue(cookie)
                if (!HangulUtils.isEmpty(tokenExpire)) {
                    GlobalVariable.setAccessExpireDate(tokenExpire)
                }
            } else if (cookie != null && cookie.isNotEmpty() && cookie.startsWith(cookieServerPrefix + "tokenOneAp=")) {
                val token = getCookieValue(cookie)
                if (!HangulUtils.isEmpty(token)) {
                    GlobalVariable.setOneApToken(token)
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun clearCookie(context: Context?) {
        // The order matters: cookies are cached before removeSessionCookies and removeAllCookies,
        // because nothing would be left to read after the wipe.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        getCookieData()
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)
        for (url in cookieMap.keys) {
            val cookies = cookieMap[url]
            if (cookies != null) {
                for (cookie in cookies) {
                    var newCookie = cookie
                    // The Naver and web base entries get a Domain attribute so each cookie covers
                    // the whole domain; the login-server entries are written back as read.
                    if (url == "https://nid.naver.com") {
                        newCookie += "; Domain=.naver.com"
                    } else if (url == webBaseUrl) {
                        newCookie += "; Domain=.shop.example"
                    }
                    AppLog.error("CookieUtils", "$url  addCookie : ${newCookie.substringBefore("=")}")
                    CookieManager.getInstance().setCookie(url, newCookie)
                }
            }
        }
        // flush persists the rewritten cookies to storage.
        cookieManager.flush()
    }

    @JvmStatic
    fun getCookieData() {
        cookieMap = HashMap<String, ArrayList<String>?>()
        var cookieDomain = "https://login.brand.example"
        if (AppUrls.SERVER_URL!!.startsWith("https://dev")) {     // WEB Dev Server
            cookieDomain = "https://dev-login.brand.example"          // WEB Dev Server
        } else if (AppUrls.SERVER_URL!!.startsWith("https://stg")) {            // WEB Stg Server
            cookieDomain = "https://stg-login.brand.example"           // WEB Stg Server
        }
        cacheCookies(cookieDomain)      // ONE URL
        cacheCookies("https://nid.naver.com")    // NAVER URL
        cacheCookies(webBaseUrl)        // EMALL URL
    }

    @JvmStatic
    fun getServerPrefix(): String {
        var cookieServerPrefix = ""
        if (AppUrls.SERVER_URL!!.startsWith("https://dev")) {
            cookieServerPrefix = "dev_"
        } else if (AppUrls.SERVER_URL!!.startsWith("https://stg")) {
            cookieServerPrefix = "stg_"
        }
        return cookieServerPrefix
    }

    @JvmStatic
    fun saveTokenCookieInHeader(methodName: String?, response: Response<*>) {
        try {
            val cookies = response.headers().values("set-cookie")
            val cookieManager = CookieManager.getInstance() ?: return
            cookieManager.setAcceptCookie(true)
            for (cookie in cookies) {
                AppLog.error("CookieUtils $methodName set-cookie", cookie.substringBefore("="))
                cookieManager.setCookie(webBaseUrl, cookie)
                handleTokenCookie(cookie)
            }
            val cartSn: Long = PrefHelper.getLongPref("cart_sn", -1L)
            val memberSn: Long = PrefHelper.getLongPref("member_sn", -1L)
            if (cartSn > 0 && memberSn > 0) {
                val cartSets = "$cartSn" + "_" + memberSn
                val cartSnStr = getServerPrefix() + "cartSn=" + cartSets + ";Path=/kr/ko/; Secure; Domain=.shop.example"
                cookieManager.setCookie(webBaseUrl, cartSnStr)
                AppLog.error("CookieUtils $methodName set-cookie", cartSnStr)
            }
            cookieManager.flush()
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Logs each cookie stored for address; a null cookie string throws inside the try, so nothing
     * is logged.
     */
    fun getCookiesData(address: String) {
        val cookieString = CookieManager.getInstance().getCookie(address)
        try {
            val cookielients = cookieString!!.split(";")
            if (cookielients.isNotEmpty()) {
                for (cookie in cookielients) {
                    if (cookie.isNotEmpty()) {
                        AppLog.error("makeCookieMap $address : $cookie")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
