/*
 * Handles taps in a beauty-live row. Index 0 reads the BeautyLive from the tapped view's tag,
 * opens it with moveToPip and reports it through the holder's itemClick. Any other index opens the
 * product detail for an OnlineProduct tag and sends a tagging event.
 */
package app.home.adapter

import android.view.View
import com.alvobex.amorepacificmall.utils.NavigationUtils
import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.BeautyLive
import app.brand.OnlineProduct
import app.home2.NavigationHelper

class LiveItemClickListener(private val owner: LiveViewHolder, val index: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // The tag is the BeautyLive that bindView placed on lyItem; an untagged view does
                // nothing.
                view.tag?.let {
                    val live = it as BeautyLive
                    NavigationUtils.moveToPip(owner.activityContext, live.linkUrl)
                    owner.itemClick?.invoke(live)
                }
            }
            else -> {
                try {
                    val localTag = view.tag
                    if(localTag is OnlineProduct) {
                        val product = localTag
                        NavigationHelper.gotoProductDetail(owner.activityContext, product, product.clickUrl)
                        // The label joins lyRoot's tag, which bindView sets to the live name, with
                        // the product name; any exception from navigation or tagging is swallowed.
                        sendHomeTabTagging(
                            "MAIN_뷰티라이브_상품상세",
                            owner.binding.lyRoot.tag.toString() + "_" + product.onlineProdName
                        )
                    }
                } catch (e: Exception) {
                }

            }
        }
    }
}
