package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import app.api.Resource2
import member.data.BeautyPointProfile

/**
 * Forwards a beauty point result to the fragment's point callback, keeping a strong reference to
 * the fragment.
 */
class TelviRixPointCallbackRef(
    private val receiver: TelviRixFragment
) : Function1<Resource2<BeautyPointProfile>, Unit> {

    override operator fun invoke(result: Resource2<BeautyPointProfile>) = receiver.telviRixPointCallback(result)
}
