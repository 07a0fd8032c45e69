/*
 * Wraps TelviRixFragment.telviRixCustomBannerCallback as a function value taking
 * ApiResource<MallMenu>, and passes each result straight to the fragment.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.ApiResource
import member.data.MallMenu

class TelviRixCustomBannerCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<ApiResource<MallMenu>, Unit> {

    override operator fun invoke(result: ApiResource<MallMenu>) = receiver.telviRixCustomBannerCallback(result)
}
