package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity

/**
 * Passes the cart update result unchanged to the activity's updateCartCallback.
 */
class TelviRixCartCallbackRef(private val receiver: TelviRixActivity) : Function1<Resource2<Unit>, Unit> {

    override fun invoke(result: Resource2<Unit>) {
        receiver.updateCartCallback(result)
    }
}
