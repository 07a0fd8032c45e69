/*
 * Routes a banner tap by mode. Mode 0 casts the owner to PacificShopTabFragment, sends a tagging
 * event and opens a notice page. Any other mode casts the owner to BannerViewHolder, opens the
 * link of the GiftBanner in the tapped view's tag and passes the index and that banner to the
 * holder's callback.
 */
package app.base

import android.view.View
import app.analytics.TabTagging
import app.config.AppUrls
import app.gift2.GiftBanner
import app.home.holder.BannerViewHolder
import app.home2.NavigationHelper
import com.alvobex.amorepacificmall.utils.NavigationUtils

// mode 0: important notice in the Pacific Shop tab; any other mode: banner in a BannerViewHolder
class BannerClickListener(
  val owner: Any,
  val index: Int,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        val fragment = owner as PacificShopTabFragment
        TabTagging.sendPacificShopTabTagging("퍼시픽샵_공지사항", "")
        // The index is appended as the notice id, so index 7 gives URL_NOTICE_VIEW +
        // "7?importantNoticeYn=true".
        NavigationUtils.moveToWebPage(fragment.mContext, AppUrls.URL_NOTICE_VIEW + index + "?importantNoticeYn=true")
      }
      else -> {
        val holder = owner as BannerViewHolder
        // If the view's tag is not a GiftBanner, the safe cast gives null and null is passed as
        // the link.
        NavigationHelper.gotoWebUrl(holder.context, (view.tag as? GiftBanner)?.linkUrl)
        holder.bannerClick?.invoke(index, view.tag as? GiftBanner)
      }
    }
  }
}
