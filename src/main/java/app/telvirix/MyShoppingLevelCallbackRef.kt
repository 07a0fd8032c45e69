package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.MemberProfile

/**
 * Forwards the member profile result unchanged to the fragment's telviRixLevelCallback.
 */
class MyShoppingLevelCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<Resource2<MemberProfile>, Unit> {

    override fun invoke(result: Resource2<MemberProfile>) {
        receiver.telviRixLevelCallback(result)
    }
}
