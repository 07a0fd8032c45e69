/*
 * Function1 wrapper that forwards each order list result unchanged to the fragment's
 * orderListCallback and keeps a reference to that fragment.
 */
package app.telvirix

import app.api.ApiResource
import app.model2.OrderListResult
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

class MyShoppingOrderListCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<OrderListResult>, Unit> {

    override fun invoke(result: ApiResource<OrderListResult>) {
        receiver.orderListCallback(result)
    }
}
