/*
 * Passes a token refresh result to an AuthWeb2AppActivity: failure loads its login-failed page,
 * and success loads its post URL.
 */
package app.callback

import app.util2.TokenManager
import com.alvobex.amorepacificmall.app.screen.activity.auth.AuthWeb2AppActivity

class AuthLoadCallback(@JvmField val activity: AuthWeb2AppActivity?) : TokenManager.RefreshCallback {

    override fun onFailure() {
        this.activity!!.loadLoginFailedPage()
    }

    override fun onSuccess() {
        this.activity!!.loadPostUrl()
    }
}
