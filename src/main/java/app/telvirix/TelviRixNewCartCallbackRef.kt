/*
 * Function1 wrapper that passes each cart update result unchanged to TelviRixActivityNew's
 * updateCartCallback, on the thread that invokes it.
 */
package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew

class TelviRixNewCartCallbackRef(private val receiver: TelviRixActivityNew) : Function1<ApiResource<Unit>, Unit> {

    override fun invoke(result: ApiResource<Unit>) {
        receiver.updateCartCallback(result)
    }
}
