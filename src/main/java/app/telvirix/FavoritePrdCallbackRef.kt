package app.telvirix

import app.api.Resource2
import com.alvobex.amorepacificmall.api.response.LikeProdList
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to favoritePrdCallback on the given fragment. Each invocation forwards the
 * result to that same fragment.
 */
class FavoritePrdCallbackRef(obj: TelviRixFragment) : FunctionReferenceImpl(1, obj, TelviRixFragment::class.java, "favoritePrdCallback", "favoritePrdCallback(Lcom/alvobex/amorepacificmall/api/ApiResource;)V", 0), Function1<Resource2<LikeProdList>, Unit> {
    override fun invoke(p0: Resource2<LikeProdList>) {
        (this.receiver as TelviRixFragment).favoritePrdCallback(p0)
    }
}
