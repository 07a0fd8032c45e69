package app.telvirix

import app.api.Resource2
import app.model2.FrequentProductResponse
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment

/**
 * Bound reference to oftenPurchasesCallback on the given fragment. Each invocation forwards the
 * result to that same fragment.
 */
class OftenPurchasesCallbackRef(obj: TelviRixFragment) : FunctionReferenceImpl(1, obj, TelviRixFragment::class.java, "oftenPurchasesCallback", "oftenPurchasesCallback(Lcom/alvobex/amorepacificmall/api/ApiResource;)V", 0), Function1<Resource2<FrequentProductResponse>, Unit> {
    override fun invoke(p0: Resource2<FrequentProductResponse>) {
        receiver.oftenPurchasesCallback(p0)
    }
}
