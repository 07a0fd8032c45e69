/*
 * Callback object that hands each frequently purchased products result unchanged to the fragment's
 * oftenPurchasesCallback, so the fragment can be supplied where a Function1 is expected.
 */
package app.telvirix

import app.api.ApiResource
import app.model2.FrequentProductResponse
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

class MyShoppingOftenPurchasesCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<FrequentProductResponse>, Unit> {

    override fun invoke(result: ApiResource<FrequentProductResponse>) {
        receiver.oftenPurchasesCallback(result)
    }
}
