package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.MemberProfile

/**
 * Forwards the member profile result unchanged to the fragment's telviRixLevelCallback.
 */
class MyShoppingLevelCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<MemberProfile>, Unit> {

    override fun invoke(result: ApiResource<MemberProfile>) {
        receiver.telviRixLevelCallback(result)
    }
}
