/*
 * Collects order-list results from a flow and writes each one into the view model's orderListData,
 * either as a success or as error code -1.
 */
package app.telvirix

import app.api.ApiResource
import app.model2.OrderListResult
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM
import kotlinx.coroutines.flow.FlowCollector

class OrderResultCollector(private val vm: BPouchVM) : FlowCollector<OrderListResult?> {
    override suspend fun emit(value: OrderListResult?) {
        try {
            // A null value, a null result or an empty result all count as failure, so observers
            // get ErrorCode(-1) rather than an empty success.
            if (value?.result == null || value.result.isEmpty()) {
                vm.orderListData.value = ApiResource.ErrorCode(-1)
            } else {
                vm.orderListData.value = ApiResource.Success(value)
            }
        } catch (e: Exception) {
            // Any exception while the value is being published is also mapped to ErrorCode(-1) and
            // then logged.
            vm.orderListData.value = ApiResource.ErrorCode(-1)
            AppLog.error(e)
        }
    }
}
