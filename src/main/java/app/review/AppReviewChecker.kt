/*
 * Runs the in-app review prompt. checkStartAppReview runs on the UI thread and creates a shared
 * checker when none exists or the lock is free, then calls preProcess. preProcess takes the shared
 * appReviewLock, checks the login preference and asks the repository whether to prompt. A true
 * answer opens the first dialog, whose buttons hand this checker to the action classes. The lock
 * is released when the repository callback returns and again when that dialog is dismissed; the
 * shared checker reference is cleared when its activity is destroyed.
 */
package app.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api.ResponseResult
import app.appreview.AppReviewCheckViewModelPrd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.loading.LoadingDialog
import app.prefs.PrefHelper
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart1Dialog
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewStart2Dialog
import com.alvobex.amorepacificmall.app.screen.activity.appreview.AppReviewActivity
import com.google.android.play.core.review.ReviewManagerFactory
import java.sql.Timestamp
import java.text.SimpleDateFormat

class AppReviewChecker(val activity: AppCompatActivity) {
    private val TAG = "앱리뷰"

    /**
     * Every review check, result submission and tracking event in this class goes through this one
     * instance, built on the application rather than the activity.
     */
    private val reviewRepository = AppReviewCheckViewModelPrd(activity.application)

    /**
     * Set by startProcess and reset to null by DialogDismissHandler when the dialog closes, which
     * is why it is public.
     */
    var startDialog: AppReviewStart1Dialog? = null

    /**
     * Created once on the first showProgressDialog call and reused afterwards, so any later
     * context argument is ignored.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * The first call builds and shows the dialog; later calls only re-show it if hidden.
     * Exceptions are swallowed.
     */
    fun showProgressDialog(context: Context) {
        try {
            if (progressDialog == null) {
                progressDialog = LoadingDialog(context)
                progressDialog?.let {
                    it.show()
                }
            } else {
                progressDialog?.let {
                    if (!it.isShowing)
                        it.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Guards against overlapping checks. The lock is taken before any test, and every early exit
     * resets it; on the API path the lock stays set until the repository callback runs.
     */
    fun preProcess(activity: AppCompatActivity) {
        if (appReviewLock) {
            return
        }
        appReviewLock = true

        try {
            // Users who are not logged in (key "is_login", default false) never reach the API
            // call.
            val isLogin = PrefHelper.getBooleanPref(
                activity,
                "is_login",
                false
            )

            if (!isLogin) {
                appReviewLock = false
                return
            }

            callAppReviewApi(activity)
        } catch (e: Exception) {
            appReviewLock = false
        }
    }

    /**
     * The callback's boolean decides whether the first dialog appears, and the lock is released
     * after that in both cases. Exceptions thrown while starting the request go to Crashlytics.
     */
    private fun callAppReviewApi(activity: AppCompatActivity) {
        try {
            reviewRepository.requestGetAppReviewCheck(activity) { it ->
                if (it) {
                    startProcess(activity, getCurrentTimeStr())
                }
                appReviewLock = false
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Keeps only minutes, seconds and milliseconds: at 10:07:42.315 the result is "07:42.315". If
     * formatting throws, the empty string is returned.
     */
    private fun getCurrentTimeStr(): String {
        var _startTime: String = ""
        try {
            val currentTime = Timestamp(System.currentTimeMillis())
            val sdf = SimpleDateFormat("mm:ss.SSS") // HH 대문자 24시간, hh 소문자 12시
            _startTime = sdf.format(currentTime)
        } catch (e: Exception) {
            AppLog.error(e)
        }
        return _startTime
    }

    /**
     * Nothing is shown for a finishing activity. The dismiss handler uses type 0, so closing the
     * dialog by any route frees the lock and clears startDialog.
     */
    private fun startProcess(activity: AppCompatActivity, startTime: String) {
        try {
            if (!activity.isFinishing) {
                startDialog = AppReviewStart1Dialog(activity, startTime)

                startDialog?.let { dialog ->
                    dialog.setOnDismissListener(
                        DialogDismissHandler(
                            this,
                            type = 0
                        )
                    )

                    dialog.onButtonSatisfaction = ReviewCheckStartAction(
                            presenter = this,
                            activity = activity
                        )
                    dialog.onButtonImprovement = ReviewNeedsImprovementAction(
                            presenter = this,
                            activity = activity
                        )
                    dialog.onButtonNoAnswer = ReviewRequestReplyAction(
                            presenter = this,
                            activity = activity
                        )

                    if (!activity.isFinishing) {
                        startDialog?.show()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards both flags and the callback unchanged. If the call throws, the error is recorded
     * and onResult is not invoked.
     */
    fun requestSetAppReviewCheck(
        context: Context,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onResult: (ResponseResult) -> Unit
    ) {
        try {
            reviewRepository.requestSetAppReviewCheck(context, firstFlag, secondFlag, onResult)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Launches the Google Play in-app review flow
    fun checkShowInAppReviewDialog(activity: Activity) {
        try {
            if (!activity.isFinishing) {
                try {
                    // A new manager is made on each call. ReviewFlowListener launches the review
                    // once the request completes, and the empty callback means the outcome is
                    // ignored here.
                    val manager = ReviewManagerFactory.create(activity)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener(ReviewFlowListener(manager, activity) { })
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * "Opinion" closes this dialog and opens AppReviewActivity; "next time" only closes it.
     */
    fun showAppReviewStart02Dialog(activity: AppCompatActivity) {
        try {
            if (!activity.isFinishing) {
                val dialog = AppReviewStart2Dialog(activity)
                dialog.onButtonOpinion = {
                    dialog.dismiss()
                    showAppReviewStart03Activity(activity)
                }
                dialog.onButtonNextTime = {
                    dialog.dismiss()
                }
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showAppReviewStart03Activity(activity: AppCompatActivity) {
        try {
            // The start is posted to the UI thread, so this method may be called from any thread.
            activity.runOnUiThread {
                activity.startActivity(Intent(activity, AppReviewActivity::class.java))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the other repository calls, this one is not wrapped in try, so exceptions reach the
     * caller.
     */
    fun sendTrackingData(action: String) {
        reviewRepository.sendTrackingData(action)
    }

    companion object {
        /**
         * The most recently created checker; it is replaced only while appReviewLock is false.
         */
        var checker: AppReviewChecker? = null
        /**
         * Shared by all instances: true from preProcess until the repository callback, an early
         * exit, an exception or the start dialog's dismissal.
         */
        var appReviewLock: Boolean = false

        const val applClCd: String = "AMTSTFC"

        @JvmStatic
        fun isDevTestMode(): Boolean {
            var isDevTest = false

            return isDevTest
        }

        /**
         * Must run after checker is assigned. It captures that instance and clears the global on
         * destroy only if it still holds the same instance, so a newer checker from another
         * activity survives.
         */
        private fun clearOnDestroy(activity: AppCompatActivity) {
            val instance = checker
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (checker === instance) checker = null
                }
            })
        }

        @JvmStatic
        fun checkStartAppReview(activity: Activity?) {
            if (activity != null) {
                try {
                    activity.runOnUiThread {
                        if (checker == null) {
                            checker = AppReviewChecker(activity = activity as AppCompatActivity)
                            clearOnDestroy(activity)
                            checker?.preProcess(activity)
                        } else {
                            if (!appReviewLock) {
                                checker = AppReviewChecker(activity = activity as AppCompatActivity)
                                clearOnDestroy(activity)
                                checker?.preProcess(activity)
                            }
                        }
                    }

                } catch (e: Exception) {
                    appReviewLock = false
                }
            }
        }
    }
}
