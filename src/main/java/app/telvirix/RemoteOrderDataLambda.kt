/*
 * Requests the order list from the view model's repository and collects the returned flow, so each
 * emitted result updates orderListData.
 */
package app.telvirix

import android.content.Context
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.BPouchVM

suspend fun remoteOrderData(vm: BPouchVM, mActivity: Context) {
    val callback = vm.repository.requestOrderList(mActivity)
    // This call suspends until the flow completes.
    callback.collect(OrderResultCollector(vm))
}
