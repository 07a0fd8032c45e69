/*
 * Maps an integer action code from the web bridge to one app-side effect on the bridge's current
 * activity: navigation, analytics, event-bus posts, JavaScript callbacks or process exit. The run
 * method reads webActivity.activity fresh for each branch, and most branches do nothing when it is
 * null. Several codes only re-dispatch work, posting a NavigationRunnable with a smaller code or a
 * new WebActionRunnable, so one request can pass through two runnables before it acts. Event-bus
 * branches go through ViewInflater with the default EventBus.
 */
package app.filechooser

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import app.analytics.EventTracker
import app.config.AppUrls
import app.data.EventBus
import app.permission.CameraPermissionHelper
import app.prefs.FloatingEventHelper
import app.prefs.PrefHelper
import app.review.AppReviewChecker
import app.util2.CartManager
import app.util2.CommonUtil
import app.util2.UserSessionHelper
import app.ui.ViewInflater
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Runs one web bridge action, chosen by [actionCode], against the bridge's activity.
 * Codes not listed explicitly open the beauty pouch.
 */
class WebActionRunnable(val webActivity: WebViewJsBridge, val actionCode: Int) : Runnable {

    override fun run() {
        // Codes with no branch of their own, including 29 and any negative value, fall through to
        // the final branch. That branch passes the activity even when it is null.
        when (actionCode) {
            0 -> try {
                // If activity is null, the !! throws, the empty catch absorbs it, and the process
                // keeps running.
                ActivityCompat.finishAffinity(this.webActivity.activity!!)
                // Runs pending finalizers after the affinity's activities are asked to finish and
                // before exit(0) ends the process.
                System.runFinalization()
                System.exit(0)
            } catch (e: Exception) {
            }

            // Settings navigation and its click event are both skipped when there is no activity.
            1 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    NavigationUtils.moveToSetting(activity)
                    EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_앱설정관리", "앱설정관리 페이지 랜딩")
                }
            }

            2 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    activity.startActivity(Intent(activity, MessageBoxActivity::class.java))
                    EventTracker.sendApClick("마이파우치", "마이파우치", "마이파우치_알림함", "알림함 페이지 렌딩")
                }
            }

            3 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    AppReviewChecker.checkStartAppReview(activity)
                }
            }

            4 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    NavigationUtils.moveToCheckIn(activity, false)
                }
            }

            // Codes 5, 6, 9, 10, 16, 28 post a fixed event name and need no activity, so they run
            // even after the activity is gone.
            5 -> ViewInflater.postEvent("EVENT_ID_OPEN_CONTACT", EventBus.getDefault())
            6 -> ViewInflater.postEvent("EVENT_ID_VISIBLE_HEADER_TITLE", EventBus.getDefault())
            7 -> try {
                // Posts through a Handler on the main looper, so NavigationRunnable with code 3
                // always runs on a later main-thread pass. It runs even when this runnable is
                // already on the main thread, and it does not check the activity first.
                val mainLooper: Looper = Looper.getMainLooper()
                Handler(mainLooper).post(
                    NavigationRunnable(
                        this.webActivity,
                        3
                    )
                )
            } catch (e2: Exception) {
            }

            8 -> try {
                // finish() is skipped for a null activity, and the catch also absorbs any
                // exception that finish itself throws.
                this.webActivity.activity?.finish()
            } catch (e3: Exception) {
            }

            9 -> ViewInflater.postEvent("EVENT_ID_WEBVIEW_GO_BACK_PAGE", EventBus.getDefault())

            10 -> ViewInflater.postEvent("EVENT_ID_PLAYER_CLOSE", EventBus.getDefault())
            11 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    // runOnUiThread runs NavigationRunnable(1) at once when called on the UI
                    // thread and posts it otherwise, unlike code 7's unconditional post.
                    activity.runOnUiThread(
                        NavigationRunnable(
                            this.webActivity,
                            1
                        )
                    )
                }
            }

            12 -> this.webActivity.activity?.let { FloatingEventHelper.setHideFloatingToday(it) }
            13 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    // Re-dispatches as WebActionRunnable with code 29. No branch handles 29, so it
                    // reaches the fallback branch on the UI thread.
                    activity.runOnUiThread(
                        WebActionRunnable(
                            this.webActivity,
                            29
                        )
                    )
                }
            }

            // Unlike most branches, this passes the activity to moveToMainTab without a null
            // check.
            14 -> NavigationUtils.moveToMainTab(this.webActivity.activity)
            15 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    // Shares the bridge's current mUrl as read at run time, not when the runnable
                    // was created.
                    CommonUtil.shareLink(activity, this.webActivity.mUrl)
                }
            }

            16 -> ViewInflater.postEvent("concierge_history_clear", EventBus.getDefault())

            17 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    // A missing is_login preference counts as logged out. Such users go to the
                    // login web page with request code 19 and the callRenbeMexAppSetting name, and
                    // only logged-in users go straight to the setting screen.
                    if (!PrefHelper.getBooleanPref(activity, "is_login", false)) {
                        NavigationUtils.moveToWebPage(
                            activity,
                            AppUrls.LOGIN_WEB_URL,
                            19,
                            "callRenbeMexAppSetting"
                        )
                    } else {
                        NavigationUtils.moveToRenbeMexSetting(activity)
                    }
                }
            }

            18 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    activity.runOnUiThread(
                        NavigationRunnable(
                            this.webActivity,
                            4
                        )
                    )
                }
            }

            19 -> UserSessionHelper.setBridgeLogoutData()
            20 -> {
                val activity = this.webActivity.activity
                // This return leaves run() entirely, so no event is posted when there is no
                // activity.
                if (activity == null) {
                    return
                }
                // A MainWebActivity closes its webview directly. Any other host activity gets a
                // go-back event, the same as code 9.
                if (activity is MainWebActivity) {
                    this.webActivity.closeWebview_WEBACT()
                } else {
                    ViewInflater.postEvent("EVENT_ID_WEBVIEW_GO_BACK_PAGE", EventBus.getDefault())
                }
            }

            // Posts the player-mode event carrying true, unlike the plain postEvent calls.
            21 -> ViewInflater.postEventWithValue(
                "EVENT_ID_PLAYER_MODE",
                true,
                EventBus.getDefault()
            )

            // Codes 22 and 27 both pick the logout event by host type. A null activity is not a
            // MainWebActivity, so it gets the fragment logout event.
            22 -> if (this.webActivity.activity is MainWebActivity) {
                ViewInflater.postEvent("EVENT_ID_WEB_LOGOUT", EventBus.getDefault())
            } else {
                ViewInflater.postEvent("EVENT_ID_WEB_FRAGMENT_LOGOUT", EventBus.getDefault())
            }

            23 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    // Starts a cart count refresh with a new CartUpdateCallback; the result
                    // returns through that callback, not here.
                    CartManager.updateCartNumber(
                        activity,
                        WebViewJsBridge.CartUpdateCallback()
                    )
                }
            }

            24 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    activity.runOnUiThread(
                        NavigationRunnable(
                            this.webActivity,
                            0
                        )
                    )
                }
            }

            // When camera permission is not denied, the page is told 'Y' through
            // cameraPermissionChoiceResult. Otherwise the permission request is left to the
            // event-bus subscriber, and nothing is sent to the page from here.
            25 -> if (!CameraPermissionHelper.checkDeniedCameraPermission(this.webActivity.activity)) {
                // With no webView the granted result is dropped silently, and no event is posted
                // in its place.
                if (this.webActivity.webView != null) {
                    this.webActivity.webView!!.evaluateJavascript(
                        "window.cameraPermissionChoiceResult('Y');",
                        null
                    )
                }
            } else {
                ViewInflater.postEvent("EVENT_ID_WEBVIEW_REQUEST_PERMISSION", EventBus.getDefault())
            }

            // Codes 11, 18, 24 and 26 each forward to NavigationRunnable on the UI thread with
            // codes 1, 4, 0 and 2 respectively.
            26 -> {
                val activity = this.webActivity.activity
                if (activity != null) {
                    activity.runOnUiThread(
                        NavigationRunnable(
                            this.webActivity,
                            2
                        )
                    )
                }
            }

            27 -> if (this.webActivity.activity is MainWebActivity) {
                ViewInflater.postEvent("EVENT_ID_WEB_LOGOUT", EventBus.getDefault())
            } else {
                ViewInflater.postEvent("EVENT_ID_WEB_FRAGMENT_LOGOUT", EventBus.getDefault())
            }

            // After this branch, every remaining code opens the fallback screen with true.
            28 -> ViewInflater.postEvent("EVENT_ID_PLAYER_READY", EventBus.getDefault())
            else -> NavigationUtils.moveToTelviRix(this.webActivity.activity, true)
        }
    }
}
