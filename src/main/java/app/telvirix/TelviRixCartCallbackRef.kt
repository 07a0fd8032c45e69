/*
 * Function1 wrapper that forwards each cart update result, which carries no payload, unchanged to
 * TelviRixActivity's updateCartCallback.
 */
package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity

class TelviRixCartCallbackRef(private val receiver: TelviRixActivity) : Function1<ApiResource<Unit>, Unit> {

    override fun invoke(result: ApiResource<Unit>) {
        receiver.updateCartCallback(result)
    }
}
