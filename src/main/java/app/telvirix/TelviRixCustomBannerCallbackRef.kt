package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.Resource2
import member.data.MallMenu

/**
 * Forwards a mall menu result to the fragment's custom banner callback, keeping a strong reference
 * to it.
 */
class TelviRixCustomBannerCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<Resource2<MallMenu>, Unit> {

    override operator fun invoke(result: Resource2<MallMenu>) = receiver.telviRixCustomBannerCallback(result)
}
