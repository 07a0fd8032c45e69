/*
 * Reports a tapped service banner to the fragment's pouch tagging, using that banner's custom name
 * as the label.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import app.model2.OrderItem
import java.util.ArrayList

class MyPouchBannerTaggingLambda(
    private val fragment: TelviRixFragmentNew,
    private val banners: ArrayList<OrderItem>
): Function1<Int, Unit> {
    override fun invoke(position: Int){
        // position must be a valid index into banners; a null name is sent as an empty string.
        val bannerName = banners[position].custom_banner_name ?: ""
        fragment.sendMyPouchTagging("마이파우치_주요상태알림_서비스배너", bannerName)
    }

}
