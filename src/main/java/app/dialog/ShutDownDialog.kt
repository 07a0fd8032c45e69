/*
 * Builds and shows an exit popup that promotes either a coupon or an event from a BenefitInfo,
 * then routes its buttons to navigation or to a delayed exit. showPopup creates a separate inner
 * Dialog, fills the coupon or event views, logs an impression, shows the popup, and then attaches
 * the listeners. The listeners call back into navigateAndDismiss or post ViewActionRunnable.
 * shutDownDialog and binding are lateinit, so navigateAndDismiss and isShowing throw
 * UninitializedPropertyAccessException until showPopup has created them.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.Window
import app.analytics.EventTracker
import app.binding.ShutDownPopupBinding
import app.config.AppUrls
import app.model2.BenefitInfo
import app.text.SpanUtils
import app.util.ViewUtils
import app.util2.AppLog
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.utils.NavigationUtils
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Visible UI lives in shutDownDialog rather than in this Dialog itself, and isShowing reports on
 * that inner dialog.
 */
class ShutDownDialog(@JvmField val activity: Activity) : Dialog(activity) {

    lateinit var shutDownDialog: Dialog
    lateinit var binding: ShutDownPopupBinding

    fun showPopup(closePopupEnabled: Boolean, closeBenefit: BenefitInfo) {
        try {
            // Returns before creating anything when the activity is finishing, which leaves the
            // lateinit fields unset. An exception from this check is only logged, and setup
            // continues.
            if (activity.isFinishing) {
                return
            }
        } catch (e: Exception) {
            AppLog.error(e)
        }
        shutDownDialog = Dialog(activity)
        shutDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ShutDownPopupBinding.inflate(layoutInflater)
        shutDownDialog.setContentView(binding.root)

        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn. The popup
        // cannot be closed by touching outside it; back is handled by ExitKeyListener.
        shutDownDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        shutDownDialog.setCanceledOnTouchOutside(false)
        shutDownDialog.setOnKeyListener(
            ExitKeyListener(
                closePopupEnabled,
                this@ShutDownDialog
            )
        )

        // 쿠폰, 이벤트 처리
        var coupon: CharSequence
        if (closePopupEnabled) {
            try {
                ViewUtils.toVisible(binding.couponLayout)
                ViewUtils.toGone(binding.eventLayout)
                ViewUtils.toGone(binding.eventTitle)

                coupon = activity.getString(R.string.shut_down_coupon_title, closeBenefit.coupon?.downloadCouponCount)
                val spannable = SpannableString(coupon)
                // End argument for the color span is the count string's length plus 17; for
                // example, a count of "3" gives 18. With no coupon or count, the value is 0.
                val length = closeBenefit.coupon?.downloadCouponCount?.let { it.length + 17 } ?: 0
                coupon = SpanUtils.color(spannable, "#ff5a5a", 16, length)
                binding.dialogTitle.text = coupon

                // A dday of "0" shows D-DAY; any other value is prefixed, so "5" becomes D-5.
                if (closeBenefit.coupon?.dday == "0") {
                    binding.couponDateRemain.text = "D-DAY"
                } else {
                    binding.couponDateRemain.text = "D-" + closeBenefit.coupon?.dday
                }

                var untilDate = ""
                // Reformats issueEndDt from the T-separated pattern into a dotted date with hours
                // and minutes. A missing or unparsable value is swallowed and leaves untilDate
                // empty, so only the suffix is shown.
                try {
                    val startSdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.getDefault()
                    )
                    val covertDate: Date? = startSdf.parse(closeBenefit.coupon?.issueEndDt.orEmpty())
                    val endSdf = SimpleDateFormat(
                        "yyyy.MM.dd HH:mm",
                        Locale.getDefault()
                    )
                    untilDate = endSdf.format(covertDate)
                } catch (e: Exception) {
                }
                binding.couponUntilDate.text = "${untilDate}까지"

            } catch (e: Exception) {
                AppLog.error(e)
            }
            logClick("앱종료팝업_[팝업]쿠폰유도_노출")
        } else {
            try {
                ViewUtils.toVisible(binding.eventLayout)
                ViewUtils.toVisible(binding.eventTitle)
                ViewUtils.toGone(binding.couponLayout)
                binding.dialogTitle.text = activity.getString(R.string.shut_down_event_title)
                binding.eventTitle.text = closeBenefit.planDisplay?.planDisplayName
                if (closeBenefit.planDisplay?.dday == "0") {
                    binding.eventDateRemain.text = "D-DAY"
                } else {
                    binding.eventDateRemain.text = "D-" + closeBenefit.planDisplay?.dday
                }
                val imgUrl = closeBenefit.planDisplay?.mobileImageUrl
                ImageUtils.displayImage(
                    activity,
                    imgUrl,
                    binding.eventImg,
                    R.drawable.placeholder_tran,
                    "400:*"
                )
            } catch (e: Exception) {
            }
            logClick("앱종료팝업_[팝업]이벤트유도_노출")
        }
        shutDownDialog.show()


        // Listeners are attached after show(). goButton uses type 0, whose label and destination
        // both follow closePopupEnabled.
        binding.goButton.setOnClickListener(IMQAOnClickListener.newInstance(ExitClickListener(this@ShutDownDialog, 0, closeBenefit, closePopupEnabled), 73))
        // The coupon area calls navigateAndDismiss with a null serial. The event area and event
        // title pass planDisplaySn instead.
        binding.couponLayout.setOnClickListener(IMQAOnClickListener.newInstance(ExitButtonListener(this@ShutDownDialog, closePopupEnabled), 81))
        binding.eventLayout.setOnClickListener(IMQAOnClickListener.newInstance(ExitClickListener(this@ShutDownDialog, closePopupEnabled, closeBenefit, 1), 85))
        binding.eventTitle.setOnClickListener(IMQAOnClickListener.newInstance(ExitClickListener(this@ShutDownDialog, closePopupEnabled, closeBenefit, 2), 89))
        // The later button reuses the same delayed-exit path as the back key.
        binding.laterButton.setOnClickListener(IMQAOnClickListener.newInstance(ExitButtonListener(closePopupEnabled, this@ShutDownDialog), 93))
    }

    /**
     * True opens the coupon zone web page and ignores planDisplaySn. False opens the event detail
     * URL with the serial appended. In both cases the inner dialog is dismissed afterwards.
     */
    fun navigateAndDismiss(planDisplaySn: String?, forceExit: Boolean) {
        if (forceExit) {
            NavigationUtils.moveToWebPage(activity, AppUrls.URL_BPOUCH_COUPON_ZONE, 19)
        } else {
            NavigationUtils.moveToPage(activity, AppUrls.URL_EVENT_DETAIL + planDisplaySn)
        }
        shutDownDialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return shutDownDialog.isShowing
    }


    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun logClick(tempStringPageName: String) {
            EventTracker.sendApClick("앱종료팝업", "앱종료팝업", tempStringPageName)
        }
    }
}
