package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.BeautyPointProfile

/**
 * Forwards the beauty point profile result unchanged to the fragment's telviRixPointCallback.
 */
class MyShoppingPointCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<Resource2<BeautyPointProfile>, Unit> {

    override fun invoke(result: Resource2<BeautyPointProfile>) {
        receiver.telviRixPointCallback(result)
    }
}
