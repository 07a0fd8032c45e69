package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.Resource2 as ApiResource
import member.data.BeautyPointProfile

/**
 * Forwards a beauty point result to the fragment's point callback, keeping a strong reference to
 * the fragment.
 */
class TelviRixPointCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<ApiResource<BeautyPointProfile>, Unit> {

    override operator fun invoke(p0: ApiResource<BeautyPointProfile>) = receiver.telviRixPointCallback(p0)
}
