package app.telvirix

import app.api.Resource2
import app.model2.FrequentProductResponse
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment

/**
 * Bound reference to oftenPurchasesCallback on the given fragment. Each invocation forwards the
 * result to that same fragment.
 */
class OftenPurchasesCallbackRef(private val receiver: TelviRixFragment) : Function1<Resource2<FrequentProductResponse>, Unit> {
    override fun invoke(result: Resource2<FrequentProductResponse>) {
        receiver.oftenPurchasesCallback(result)
    }
}
