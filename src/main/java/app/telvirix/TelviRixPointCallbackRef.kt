/*
 * Wraps TelviRixFragment.telviRixPointCallback as a function value, so an
 * ApiResource<BeautyPointProfile> result is passed straight to the fragment.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.ApiResource
import member.data.BeautyPointProfile

class TelviRixPointCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<ApiResource<BeautyPointProfile>, Unit> {

    override operator fun invoke(result: ApiResource<BeautyPointProfile>) = receiver.telviRixPointCallback(result)
}
