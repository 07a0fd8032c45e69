/*
 * Forwards cart updates from CartManager to the message box screen's cart counter and ignores
 * failures.
 */
package app.notification.messagebox

import app.util2.CartManager
import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity

class CartUpdateListener(private val activity: MessageBoxActivity) : CartManager.CartCallback {
    override fun onUpdateCart() {
        activity.setCartCnt()
    }

    override fun onFailure() {}
}
