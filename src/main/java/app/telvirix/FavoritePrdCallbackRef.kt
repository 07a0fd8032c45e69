/*
 * Wraps the fragment's favoritePrdCallback as a one-argument function, so it can be passed
 * wherever a liked-product result handler is expected.
 */
package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment

class FavoritePrdCallbackRef(private val receiver: TelviRixFragment) : Function1<ApiResource<LikeProdList>, Unit> {
    override fun invoke(result: ApiResource<LikeProdList>) {
        receiver.favoritePrdCallback(result)
    }
}
