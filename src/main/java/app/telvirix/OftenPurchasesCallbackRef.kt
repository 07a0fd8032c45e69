/*
 * Wraps the fragment's oftenPurchasesCallback as a one-argument function, passing each
 * frequent-product result straight through to that method.
 */
package app.telvirix

import app.api.ApiResource
import app.model2.FrequentProductResponse
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment

class OftenPurchasesCallbackRef(private val receiver: TelviRixFragment) : Function1<ApiResource<FrequentProductResponse>, Unit> {
    override fun invoke(result: ApiResource<FrequentProductResponse>) {
        receiver.oftenPurchasesCallback(result)
    }
}
