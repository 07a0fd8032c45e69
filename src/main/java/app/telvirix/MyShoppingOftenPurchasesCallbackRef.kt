package app.telvirix

import app.api.Resource2
import app.model2.FrequentProductResponse
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

/**
 * Forwards the frequent purchase result unchanged to the fragment's oftenPurchasesCallback.
 */
class MyShoppingOftenPurchasesCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<Resource2<FrequentProductResponse>, Unit> {

    override fun invoke(result: Resource2<FrequentProductResponse>) {
        receiver.oftenPurchasesCallback(result)
    }
}
