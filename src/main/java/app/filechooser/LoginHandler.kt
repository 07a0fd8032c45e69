/*
 * Carries a login that the web page hands to the app. setLogin posts a WebLoginRunnable to the UI
 * thread, which stores the session and queues a member-info request. On success, LoginCallback
 * refreshes the notices, posts a login-change event, syncs the push token and merges the cart, and
 * CartMergeCallback then sets the result and closes the activity. Every step reaches that activity
 * through this handler.
 */
package app.filechooser

import android.app.Activity
import android.text.TextUtils
import app.analytics.EventTracker
import app.api.ApiCallback
import app.data.EventBus
import app.data.MessageItem
import app.model2.MemberInfo
import app.prefs.PrefHelper
import app.util2.CartManager
import app.util2.FooterNoticeHelper
import app.util2.PushTokenSync
import app.util2.UserSessionHelper
import app.widget.WidgetUpdater
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoginHandler(val activity: Activity) {

    fun setLogin(memberSn: String, accessToken: String, isAutoLogin: String, isEmployeeYn: String) {
        val loginRunnable = WebLoginRunnable(memberSn, accessToken, this, isAutoLogin)
        activity.runOnUiThread(loginRunnable)
    }

    class LoginCallback(private val handler: LoginHandler) : ApiCallback<MemberInfo> {
        /**
         * A failed member-info request logs the user out and sets result code 40000, but it leaves
         * the activity open.
         */
        override fun onFailure() {
            UserSessionHelper.setLogout(handler.activity)
            handler.activity.setResult(40000)
        }

        override fun onResponse(memberInfo: MemberInfo?) {
            try {
                if (memberInfo != null) {
                    FooterNoticeHelper.getRollingNoticeList(handler.activity)
                    EventBus.getDefault().post(MessageItem("EVENT_ID_CHANGE_LOGIN"))
                    // With no stored push token a new one is set up; otherwise the existing token
                    // is synced.
                    if (TextUtils.isEmpty(PrefHelper.getPushToken())) {
                        PushTokenSync.initPushToken()
                    } else {
                        PushTokenSync.updateSync()
                    }
                    val cartCallback = CartMergeCallback(handler)
                    CartManager.updateCartMerge(handler.activity, cartCallback)
                } else {
                    UserSessionHelper.setLogout(handler.activity)
                }
                // The widget is refreshed whether or not member info arrived, but an earlier
                // exception skips this step and is recorded to Crashlytics.
                WidgetUpdater.updateWidget(handler.activity)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            try {
                EventTracker.sendApLoginEvent()
            } catch (e: Exception) {}
        }
    }
}
