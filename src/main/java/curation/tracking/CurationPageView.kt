/*
 * Builds the parameter map for one search page-view tracking event from a keyword plus device and
 * member values read from GlobalVariable. All field values are fixed when the object is
 * constructed, and generate() copies them into a new map on each call, adding a fresh random value
 * under "ra" every time.
 */
package curation.tracking

import android.text.TextUtils
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID

/**
 * description    : 연관 검색 추적
 *
 */
data class CurationPageView(
    val keyword: String?
) {
    private val service_id = "shop"
    /**
     * pc_id and v_login_id are read from GlobalVariable once, at construction, so a changed device
     * id or member takes effect only in a new instance.
     */
    private val pc_id: String = GlobalVariable.getDeviceUUId()
    private val e_accessChannel = "androidApp"
    /**
     * A null keyword becomes an empty query value through orEmpty, so the string never contains
     * the text "null".
     */
    private val referrer = "https://app.shopmall.example/kr/ko/display/search?query=${keyword.orEmpty()}"
    /**
     * A member number of zero or less gives an empty string, and generate() then leaves v_login_id
     * out of the map; a member number of 1234 gives "1234".
     */
    private val v_login_id = if (GlobalVariable.getMemberSn() > 0) "${GlobalVariable.getMemberSn()}" else ""
    private val e_type = "pageview"
    private val url = "https://app.shopmall.example/kr/ko/display/search?query=${keyword.orEmpty()}"

    fun generate(): HashMap<String, String> {
        val params = HashMap<String, String>()

        // A random UUID string followed by the current epoch milliseconds, so two calls, even in
        // the same millisecond, get different values.
        params["ra"] = UUID.randomUUID().toString() + System.currentTimeMillis()
        params["service_id"] = service_id
        params["pc_id"] = pc_id//디바이스 고유식별자
        params["e_accessChannel"] = e_accessChannel//android

        params["referrer"] = referrer//레퍼럴 추적 파라미터


        if (!TextUtils.isEmpty(v_login_id)) {
            params["v_login_id"] = v_login_id
        }

        try {
            params["e_type"] = e_type//pageview
            params["e_url"] = url

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return params
    }
}
