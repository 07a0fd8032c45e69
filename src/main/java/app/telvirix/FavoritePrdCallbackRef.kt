package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment

/**
 * Bound reference to favoritePrdCallback on the given fragment. Each invocation forwards the
 * result to that same fragment.
 */
class FavoritePrdCallbackRef(private val receiver: TelviRixFragment) : Function1<Resource2<LikeProdList>, Unit> {
    override fun invoke(result: Resource2<LikeProdList>) {
        receiver.favoritePrdCallback(result)
    }
}
