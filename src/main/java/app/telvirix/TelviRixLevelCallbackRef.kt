package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.Resource2
import member.data.MemberProfile

/**
 * Forwards a member profile result to the fragment's level callback, keeping a strong reference to
 * it.
 */
class TelviRixLevelCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<Resource2<MemberProfile>, Unit> {

    override operator fun invoke(result: Resource2<MemberProfile>) = receiver.telviRixLevelCallback(result)
}
