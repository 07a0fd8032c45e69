package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment2
import member.data.MallMenu

/**
 * Forwards the mall menu result unchanged to the fragment's telviRixCustomBannerCallback.
 */
class MyShoppingBannerCallbackRef(private val receiver: TelviRixFragment2) : Function1<Resource2<MallMenu>, Unit> {

    override fun invoke(result: Resource2<MallMenu>) {
        receiver.telviRixCustomBannerCallback(result)
    }
}
