/*
 * Stores the login details sent by the web page and starts the member-info request that
 * LoginHandler.LoginCallback completes. The fields are untyped and are read according to the
 * action code. The secondary constructor fills them in this order: member number, access token,
 * auto-login flag, handler. As a result third and fourth are swapped compared with its parameter
 * list.
 */
package app.filechooser

import android.text.TextUtils
import app.api.ApiCallQueue
import app.api.call.MemberInfoCall
import app.prefs.PrefHelper
import app.util2.HangulUtils
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebLoginRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val action: Int
) : Runnable {

    constructor(memberSn: String, accessToken: String, handler: LoginHandler, isAutoLogin: String) :
        this(memberSn, accessToken, isAutoLogin, handler, 0)

    override fun run() {
        when (action) {
            0 -> {
                val memberSn = first as String
                val accessToken = second as String
                val handler = fourth as LoginHandler
                val isAutoLogin = third as String
                try {
                    // Empty values leave the stored ones unchanged. A member number that is not a
                    // valid Long throws NumberFormatException, which is recorded and also skips
                    // the token update.
                    if (!HangulUtils.isEmpty(memberSn)) GlobalVariable.setMemberSn(memberSn.toLong())
                    if (!HangulUtils.isEmpty(accessToken)) GlobalVariable.setAccessToken(accessToken)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // These flags are set even when storing the credentials failed, and auto login is
                // on only for exactly "Y".
                PrefHelper.setBooleanPref(handler.activity, "isIdSave", true)
                PrefHelper.setBooleanPref(handler.activity, "is_login", true)
                PrefHelper.setBooleanPref(handler.activity, "is_login_change_status", true)
                PrefHelper.setBooleanPref(handler.activity, "is_auto_login", !TextUtils.isEmpty(isAutoLogin) && isAutoLogin == "Y")
                // The call is added to the shared queue, and runNext is then called to advance
                // that queue.
                ApiCallQueue.getInstance().addCall(MemberInfoCall(GlobalApplication.getContext(), LoginHandler.LoginCallback(handler)))
                ApiCallQueue.getInstance().runNext()
            }
            // Only action 0 is built (by LoginHandler).
            else -> {}
        }
    }
}
