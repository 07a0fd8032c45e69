/*
 * Dismiss listener whose behaviour is chosen by type. Type 0 releases the review lock and clears
 * the checker's start dialog. Any other type stores false under "firstPermission" and continues
 * the intro with checkMaktPopupAndPushToken.
 */
package app.review

import android.content.DialogInterface
import app.prefs.PrefHelper
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity

class DialogDismissHandler(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            // start dialog of AppReviewChecker
            0 -> {
                // The cast throws if target is not an AppReviewChecker, so type 0 must be paired
                // with a checker.
                val checker = target as AppReviewChecker

                try {
                    AppReviewChecker.appReviewLock = false
                    checker.startDialog = null
                } catch (e: Exception) {
                }
            }

            // dialog of IntroActivity
            else -> {
                // Every non-zero type must be given an IntroActivity, or this cast throws.
                val activity = target as IntroActivity

                PrefHelper.setBooleanPref(
                    activity.mContext,
                    "firstPermission",
                    false
                )
                activity.checkMaktPopupAndPushToken()
            }

        }
    }

}
