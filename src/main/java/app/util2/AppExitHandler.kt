/*
 * Decides what the back button does when leaving the app. onBackPressed shows a benefit popup when
 * the benefit type is PlanDisplay or Coupon. Otherwise it runs a double-press check: the first
 * press shows a snackbar, and a second press within 2000 ms finishes the activity. The popup and
 * snackbar are kept in fields so each path can see whether the other is on screen. Any exception
 * is sent to Crashlytics and ends the app through finishApp, which closes the activity after a 300
 * ms delay on the main thread.
 */
package app.util2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.analytics.EventTracker
import app.model2.BenefitInfo
import app.dialog.ShutDownDialog
import app.util.date.DateUtil
import app.prefs.PrefHelper
import com.garnolor.mvvm.utils.snackbar.TBSnackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppExitHandler( val mActivity: Activity) {
    /**
     * Starts at 0, so the first press is always past the 2000 ms window and shows the snackbar.
     */
    private var lastBackPressTime: Long = 0
    private var exitPopup: ShutDownDialog? = null


    var exitSnackbar: TBSnackbar? = null

    fun showExitPopup(isCoupon: Boolean, benefitInfo: BenefitInfo) {
        val nextDate = DateUtil.afterDateCounting(1)
        // Written before the guards below, so the date is stored even when no popup is shown.
        PrefHelper.setStringPref(mActivity, "close_popup_remember_date", nextDate)

        try {
            if (exitSnackbar?.isShown == true) {
                AppLog.debug("핸들러", "토스트 노출중이므로 띄우지 말것 ")
                return
            }

            // 이미 팝업이 나가있을 수도 있음
            if(exitPopup?.isShowing == true) {
                AppLog.debug("핸들러", "이미 종료 팝업 노출되어있음. ")
                return
            }

            exitPopup = ShutDownDialog(mActivity)
            exitPopup?.showPopup(isCoupon, benefitInfo)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            finishApp()
        }
    }

    fun handleBackPress() {
        try {
            // 팝업이 노출 / 처리되는동안에도 뒤로가기 누르면 앱 종료
            if(exitPopup?.isShowing == true) {
                AppLog.info("핸들러", "팝업 노출중이므로 띄우지 말고 앱 종료할 것 ")
                finishApp()
                return
            }
            // Example: a press at 10000 ms stores 10000 and shows the snackbar. A press at 11500
            // is within 12000 and finishes the app, while one at 12500 starts a new window.
            if (System.currentTimeMillis() > lastBackPressTime + 2000) {
                lastBackPressTime = System.currentTimeMillis()
                try {

                    EventTracker.sendApClick("앱종료팝업",
                        "앱종료팝업",
                        "앱종료팝업_[팝업]앱종료_노출")
                    exitSnackbar =
                        TBSnackbar.make(
                            mActivity.findViewById(android.R.id.content),
                            "'뒤로' 버튼을 한 번 더 누르면 APP이 종료됩니다.",
                            -1,
                            2,
                            4
                        )
                    exitSnackbar?.show()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    finishApp()
                }
            } else if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
                finishApp()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            finishApp()
        }
    }

    fun finishApp() {
        AppLog.info("핸들러", "앱 종료---")
        EventTracker.sendApClick("앱종료팝업",
            "앱종료팝업",
            "앱종료팝업_[팝업]앱종료_강제종료")
        Handler(Looper.getMainLooper()).postDelayed(
            { mActivity.finish() },
            300
        )
    }

    fun onBackPressed(benefitInfo: BenefitInfo?) {
        if (benefitInfo == null) {
            handleBackPress()
        } else {
            // Types are compared as exact strings, and any other value falls back to the
            // double-press path.
            if (benefitInfo.appCloseBenefitType == "PlanDisplay") {
                // 기획전
                showExitPopup(false, benefitInfo)
            } else if (benefitInfo.appCloseBenefitType == "Coupon") {
                // 쿠폰
                showExitPopup(true, benefitInfo)
            } else {
                handleBackPress()
            }
        }
    }
}
