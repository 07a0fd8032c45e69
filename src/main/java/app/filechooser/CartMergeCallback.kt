/*
 * Ends the login flow once the cart merge has finished, whatever its outcome: both callbacks set
 * result code 40000 on the login handler's activity and then close it.
 */
package app.filechooser

import app.util2.CartManager
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity

class CartMergeCallback(private val owner: LoginHandler) : CartManager.CartCallback {
    override fun onFailure() {
        owner.activity.setResult(40000)
        try {
            val activity = owner.activity
            // A MainWebActivity is closed through its back handling and any other activity is
            // finished; an exception while closing is swallowed.
            if (activity is MainWebActivity) {
                activity.onBackPressed()
            } else {
                activity.finish()
            }
        } catch (e: Exception) {}
    }

    override fun onUpdateCart() {
        owner.activity.setResult(40000)
        try {
            val activity = owner.activity
            if (activity is MainWebActivity) {
                activity.onBackPressed()
            } else {
                activity.finish()
            }
        } catch (e: Exception) {}
    }
}
