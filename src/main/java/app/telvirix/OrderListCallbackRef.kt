/*
 * Wraps TelviRixFragment.orderListCallback as a function value, so it can be passed where an
 * ApiResource<OrderListResult> handler is expected.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.ApiResource
import app.model2.OrderListResult

class OrderListCallbackRef(private val receiver: TelviRixFragment
) : Function1<ApiResource<OrderListResult>, Unit> {

    /**
     * Forwards each result straight to the fragment.
     */
    override operator fun invoke(result: ApiResource<OrderListResult>) = receiver.orderListCallback(result)
}
