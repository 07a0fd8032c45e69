package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.MallMenu

/**
 * Forwards the mall menu result unchanged to the fragment's telviRixCustomBannerCallback.
 */
class MyShoppingBannerCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<MallMenu>, Unit> {

    override fun invoke(result: ApiResource<MallMenu>) {
        receiver.telviRixCustomBannerCallback(result)
    }
}
