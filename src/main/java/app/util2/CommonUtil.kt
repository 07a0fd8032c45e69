package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.garnolor.mvvm.base.BaseApplication
import com.alvobex.amorepacificmall.data.room.HistoryDatabase
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 공통 유틸
 */
object CommonUtil {

    // ---------------------------------------------------------------- empty checks, formats

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /** Thousands separators: 1234567 gives "1,234,567". A string that is no number is returned as given. */
    @JvmStatic
    fun Comma(value: String?): String {
        if (value.isNullOrBlank()) return "0"
        val number = value.trim().replace(",", "").toDoubleOrNull() ?: return value
        return Comma(number)
    }

    @JvmStatic
    fun Comma(value: Int): String = Comma(value.toLong())

    @JvmStatic
    fun Comma(value: Long): String = DecimalFormat("#,###").format(value).ifEmpty { "0" }

    @JvmStatic
    fun Comma(value: Double): String = DecimalFormat("#,###").format(value).ifEmpty { "0" }

    /** The number with separators, followed by its unit: (1500, "원") gives "1,500원". */
    @JvmStatic
    fun Comma(value: String?, unit: String): String = Comma(value) + unit

    @JvmStatic
    fun Comma(value: Int, unit: String): String = Comma(value) + unit

    @JvmStatic
    fun Comma(value: Long, unit: String): String = Comma(value) + unit

    /** The discount from price to dcprice in whole percent, as text; "0" when there is none. */
    @JvmStatic
    fun getGradeRate(dcprice: Int, price: Int): String {
        if (price <= 0 || dcprice >= price || dcprice < 0) return "0"
        return ((price - dcprice) * 100L / price).toString()
    }

    /** The first length characters followed by "...", or the keyword itself when it is not longer. */
    @JvmStatic
    fun getShortenKeyword(keyword: String?, length: Int): String {
        if (keyword == null) return ""
        return if (keyword.length > length) keyword.substring(0, length) + "..." else keyword
    }

    /** A barcode number in groups of four: "1234567890123456" gives "1234 5678 9012 3456". */
    @JvmStatic
    fun getBarcodeViewNo(barcodeNo: String?): String {
        if (barcodeNo == null) return ""
        return barcodeNo.trim().chunked(4).joinToString(" ")
    }

    /** The URL without its query and fragment. */
    @JvmStatic
    fun originUrl(url: String?): String {
        if (url == null) return ""
        return url.substringBefore('#').substringBefore('?')
    }

    @JvmStatic
    fun isImageFile(url: String?): Boolean {
        if (url == null) return false
        val path = originUrl(url).lowercase(Locale.ROOT)
        return listOf(".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp").any { path.endsWith(it) }
    }

    /**
     * Compares dotted versions number by number ("1.10.0" is newer than "1.9.3"); true when the
     * store version is newer than the installed one.
     */
    @JvmStatic
    fun compareAppVersion(context: Context, storeVersion: String?): Boolean =
        compareVersion(storeVersion, getApplicationVersion(context)) > 0

    /** Negative, zero or positive as version a is older than, the same as or newer than b. */
    @JvmStatic
    fun compareVersion(a: String?, b: String?): Int {
        val left = a.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
        val right = b.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    // ---------------------------------------------------------------- colours and text

    /** The colour of a "#RRGGBB" or "#AARRGGBB" string, or defaultColor when it cannot be parsed. */
    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int): Int {
        if (color.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(if (color.trim().startsWith("#")) color.trim() else "#" + color.trim())
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /** The colour with the given two-digit hex alpha in front: ("#112233", "7C") gives #7C112233. */
    @JvmStatic
    fun alphaColor(color: String?, alpha: String, defaultColor: Int): Int {
        if (color.isNullOrBlank()) return defaultColor
        val rgb = color.trim().removePrefix("#")
        return parseColor("#" + alpha + rgb.takeLast(6), defaultColor)
    }

    /** Makes the given word in the view's text bold. */
    @JvmStatic
    fun setBoldTextView(textView: TextView, boldText: String) {
        val text = textView.text?.toString() ?: return
        val start = text.indexOf(boldText)
        if (start < 0) return
        val span = SpannableString(text)
        span.setSpan(StyleSpan(Typeface.BOLD), start, start + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }

    /** The width in pixels that text takes at 14sp. */
    @JvmStatic
    fun getCheckTypeWidth(context: Context, text: String?): Int {
        val paint = Paint()
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        return paint.measureText(text.orEmpty()).toInt()
    }

    // ---------------------------------------------------------------- device and app

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(BaseApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    val deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()

    @JvmStatic
    fun getApplicationVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun isEnabledNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun hideKeyBoard(context: Context, view: View?) {
        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun shareLink(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** Whether the task's top activity has a class name containing name, case ignored. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isTopActivity(context: Context, name: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val top = am.getRunningTasks(1).firstOrNull()?.topActivity ?: return false
        return top.className.uppercase(Locale.ROOT).contains(name.uppercase(Locale.ROOT))
    }

    /** Whether the top activity's simple class name is simpleName. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isEqualTopClass(activity: Activity?, simpleName: String): Boolean {
        val am = activity?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val top = am.getRunningTasks(1).firstOrNull()?.topActivity ?: return false
        return top.className.substringAfterLast('.') == simpleName
    }

    /** The query part naming the recently viewed products, started with separator; "" when there are none. */
    @JvmStatic
    fun makeCartRecentViewProductUrl(separator: String): String {
        val dao = HistoryDatabase.instance?.searchDao() ?: return ""
        val sns = dao.getRecentDataByType("P").mapNotNull { it.psn }.filter { it.isNotEmpty() }
        if (sns.isEmpty()) return ""
        return separator + "recentViewPrdSn=" + sns.joinToString(",")
    }

    // ---------------------------------------------------------------- membership

    /** The shopping membership grade as shown: "WELCOME" is "A 등급". */
    @JvmStatic
    fun getMemberLevel(grade: String?): String = if ("WELCOME" == grade) "A 등급" else grade.orEmpty()

    /** Shows the grade on its mark: the image level is the grade letter (A 0, B 1, ...). */
    @JvmStatic
    fun getMemberLevel(view: ImageView, grade: String?) {
        val shown = getMemberLevel(grade)
        view.contentDescription = shown
        val letter = shown.trim().firstOrNull()?.uppercaseChar() ?: 'A'
        view.setImageLevel(if (letter in 'A'..'Z') letter - 'A' else 0)
    }

    /** Shows the beauty point grade on its mark, by its place in BEAUTY_POINT_LEVELS. */
    @JvmStatic
    fun getBeautyPointLevel(view: ImageView, grade: String?) {
        val name = getBeautyPointCodeToLevelName(grade)
        view.contentDescription = name
        view.setImageLevel(maxOf(0, BEAUTY_POINT_LEVELS.indexOf(name)))
    }

    private val BEAUTY_POINT_LEVELS = listOf("FAMILY", "WELCOME", "SILVER", "GOLD", "VIP")

    /** The beauty point grade name for a code, upper-cased; no code is "FAMILY". */
    @JvmStatic
    fun getBeautyPointCodeToLevelName(code: String?): String =
        if (code.isNullOrBlank()) "FAMILY" else code.trim().uppercase(Locale.ROOT)

    // ---------------------------------------------------------------- security

    /** A device-bound key for the stored preferences. */
    @JvmStatic
    fun getKey(): String = getDeviceId() + BaseApplication.getAppContext().packageName

    /** AES/CBC under the SHA-256 of key, a random IV in front, Base64 without line breaks. */
    @JvmStatic
    fun encrypt(value: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), IvParameterSpec(iv))
        val out = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(value: String, key: String): String {
        val data = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), IvParameterSpec(data, 0, 16))
        return String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    }

    private fun secretKey(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    /** SHA-512 in lower-case hex; "" for null. */
    @JvmStatic
    fun convertSha512(value: String?): String {
        if (value == null) return ""
        return MessageDigest.getInstance("SHA-512").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    // ---------------------------------------------------------------- messages

    /** The marketing consent result text: resId formatted with today's date and 동의 or 거부. */
    @JvmStatic
    fun makeTextMarketingAgreeResult(context: Context, agreed: Boolean, resId: Int): String {
        val date = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())
        return context.getString(resId, date, if (agreed) "동의" else "거부")
    }

    @JvmStatic
    fun showSnackToast(activity: Activity, message: String) {
        TBSnackbar.make(activity.findViewById(android.R.id.content), message, -1, 2, 4).show()
    }

    @JvmStatic
    fun showProductLikeToast(activity: Activity) = showSnackToast(activity, "좋아요한 상품에 담았어요.")

    @JvmStatic
    fun showBrandLikeToast(activity: Activity) = showSnackToast(activity, "좋아요한 브랜드에 담았어요.")

    @JvmStatic
    fun showLikeCancelToast(activity: Activity, isProduct: Boolean) =
        showSnackToast(activity, if (isProduct) "상품 좋아요를 취소했어요." else "브랜드 좋아요를 취소했어요.")

    @JvmStatic
    fun showLikeCancelFailToast(activity: Activity, isProduct: Boolean) =
        showSnackToast(activity, if (isProduct) "상품 좋아요를 취소하지 못했어요." else "브랜드 좋아요를 취소하지 못했어요.")

    @JvmStatic
    fun showValnoRenScrapToast(activity: Activity, memberSn: String?) = showSnackToast(activity, "스크랩했어요.")

    @JvmStatic
    fun showScrapCancelToast(activity: Activity) = showSnackToast(activity, "스크랩을 취소했어요.")

    // ---------------------------------------------------------------- animation

    /** Turns an expand arrow to point up. */
    @JvmStatic
    fun animateExpand(view: View) {
        view.animate().rotation(180f).setDuration(200).start()
    }

    /** Turns it back to point down. */
    @JvmStatic
    fun animateCollapse(view: View) {
        view.animate().rotation(0f).setDuration(200).start()
    }
}
