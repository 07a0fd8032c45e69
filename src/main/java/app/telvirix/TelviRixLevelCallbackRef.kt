/*
 * Wraps TelviRixFragment.telviRixLevelCallback as a function value, so an
 * ApiResource<MemberProfile> result is passed straight to the fragment.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.ApiResource
import member.data.MemberProfile

class TelviRixLevelCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<ApiResource<MemberProfile>, Unit> {

    override operator fun invoke(result: ApiResource<MemberProfile>) = receiver.telviRixLevelCallback(result)
}
