package app.telvirix

import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import member.data.BeautyPointProfile

/**
 * Forwards the beauty point profile result unchanged to the fragment's telviRixPointCallback.
 */
class MyShoppingPointCallbackRef(private val receiver: TelviRixFragmentNew) : Function1<ApiResource<BeautyPointProfile>, Unit> {

    override fun invoke(result: ApiResource<BeautyPointProfile>) {
        receiver.telviRixPointCallback(result)
    }
}
