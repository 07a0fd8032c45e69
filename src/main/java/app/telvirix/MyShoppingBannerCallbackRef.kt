package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.MallMenu

/**
 * Forwards the mall menu result unchanged to the fragment's telviRixCustomBannerCallback.
 */
class MyShoppingBannerCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<Resource2<MallMenu>, Unit> {

    override fun invoke(result: Resource2<MallMenu>) {
        receiver.telviRixCustomBannerCallback(result)
    }
}
