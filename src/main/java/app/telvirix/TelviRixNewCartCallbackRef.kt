package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew

/**
 * Passes the cart update result unchanged to the new activity's updateCartCallback.
 */
class TelviRixNewCartCallbackRef(private val receiver: TelviRixActivityNew) : Function1<Resource2<Unit>, Unit> {

    override fun invoke(result: Resource2<Unit>) {
        receiver.updateCartCallback(result)
    }
}
