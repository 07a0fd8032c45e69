/*
 * Reports promotion banner impressions and taps as ecommerce events through TrackingSender. Each
 * event wraps per-banner item Bundles in a parent Bundle that carries fixed screen info for the
 * MAIN group. Both paths derive a banner's promotion id from its link through getPromotionID, and
 * both discard any exception.
 */
package app.analytics

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import analytics.tracking.AnalyticsTracker
import app.brand.BannerInfo
import app.tracking.TrackingSender

object PromotionTracker {

    @JvmStatic
    fun sendPromotionView(creativeSlot: String?, bannerList: ArrayList<BannerInfo?>?) {
        try {
            val list = ArrayList<Bundle>()

            var cnt = 0
            // Null banners are skipped without using up an index, so for [A, null, B] the items
            // get indexes "1" and "2"; a null list still sends an event, with an empty items list.
            bannerList?.forEach {
                if (it != null) {
                    val bundle = Bundle()
                    bundle.putString("promotion_id", getPromotionID(it))
                    if (it.mainText != null) {
                        bundle.putString("promotion_name", it.mainText)
                    }
                    bundle.putString("creative_slot", creativeSlot)
                    // The pre-increment makes the index one-based, and it is stored as a string.
                    bundle.putString("index", "${++cnt}")

                    list.add(bundle)
                }
            }

            val bundle = Bundle(ScreenTracker.makeScreenInfo("프로모션","","MAIN"))
            bundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY,AnalyticsTracker.EVENT_LOG_TYPE_VIEW_PROMOTION)
            bundle.putString("event_category","ecommerce")
            bundle.putString("event_action","view promotion")
            bundle.putParcelableArrayList("items",list)

            val sender = TrackingSender()
            sender.sendTracking(bundle)

        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendPromotionSelect(creativeSlot: String?, index: Int, bannerInfo: BannerInfo?) {
        try {
            // A null banner sends nothing at all.
            if (bannerInfo != null) {
                val bundle = Bundle()
                bundle.putString("promotion_id", getPromotionID(bannerInfo))
                if (bannerInfo.mainText != null) {
                    bundle.putString("promotion_name", bannerInfo.mainText)
                }
                bundle.putString("creative_slot", creativeSlot)

                val list = ArrayList<Bundle>()
                list.add(bundle)

                val mainBundle = Bundle(ScreenTracker.makeScreenInfo("프로모션","","MAIN"))
                mainBundle.putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY,AnalyticsTracker.EVENT_LOG_TYPE_SELECT_PROMOTION)
                mainBundle.putString("event_category","ecommerce")
                mainBundle.putString("event_action","select promotion")
                // The event label uses the banner's main text directly, and the caller's index is
                // set on the parent Bundle, not on the single item.
                mainBundle.putString("event_label",bannerInfo.mainText)
                mainBundle.putString("index",index.toString())
                mainBundle.putParcelableArrayList("items",list)

                val sender = TrackingSender()
                sender.sendTracking(mainBundle)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the part of the link after its host: a link with host shop and path /event/12 gives
     * "/event/12" plus any query. A null banner, a null link or a parse failure gives an empty
     * string.
     */
    fun getPromotionID(bannerInfo: BannerInfo?) : String {
        if(bannerInfo == null) return ""

        bannerInfo.linkUrl?.let {
            try {
                val uri = Uri.parse(it)
                uri?.let { uri ->
                    val host = uri.host
                    var promotionId = uri.toString()
                    // When the parsed link has no host, as with a relative path, the full link
                    // string is returned unchanged.
                    if (!TextUtils.isEmpty(host)) {
                        // indexOf finds the first occurrence of the host text, and the cut starts
                        // just after it.
                        val range = promotionId!!.indexOf(host!!) + host.length

                        promotionId = promotionId!!.substring(range)
                    }

                    return promotionId
                }
            } catch (e: Exception) {

            }
        }

        return ""
    }
}
