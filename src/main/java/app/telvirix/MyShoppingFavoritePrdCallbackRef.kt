/*
 * Callback object that passes each liked-product list result unchanged, on the invoking thread, to
 * the fragment's favoritePrdCallback.
 */
package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew

class MyShoppingFavoritePrdCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<LikeProdList>, Unit> {

    override fun invoke(result: ApiResource<LikeProdList>) {
        receiver.favoritePrdCallback(result)
    }
}
