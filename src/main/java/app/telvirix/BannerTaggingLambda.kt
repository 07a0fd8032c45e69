/*
 * Sends a tagging event when a service banner is tapped, pairing a fixed event label with the
 * tapped banner's custom name.
 */
package app.telvirix

import app.model2.OrderItem
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import kotlin.jvm.internal.Lambda

class BannerTaggingLambda(
    private val fragment: TelviRixFragment,
    private val customBannerList: ArrayList<OrderItem?>
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * The position must be a valid index into the list; a null entry or a null name sends an empty
     * string.
     */
    override fun invoke(position: Int) {
        fragment.sendMyPouchTagging(
            "마이파우치_주요상태알림_서비스배너",
            customBannerList[position]?.custom_banner_name ?: ""
        )
    }
}
