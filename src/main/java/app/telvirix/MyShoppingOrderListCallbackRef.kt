package app.telvirix

import app.api.Resource2
import app.model2.OrderListResult
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

/**
 * Forwards the order list result unchanged to the fragment's orderListCallback.
 */
class MyShoppingOrderListCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<Resource2<OrderListResult>, Unit> {

    override fun invoke(result: Resource2<OrderListResult>) {
        receiver.orderListCallback(result)
    }
}
