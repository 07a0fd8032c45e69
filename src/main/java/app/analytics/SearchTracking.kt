/*
 * Builds analytics bundles for the search screen and hands each one to a new TrackingSender. There
 * are three events: search complete, a view-item-list of the top results, and select item for a
 * tapped product. sendSearchResults turns the result list into at most ten item bundles and sends
 * the list event only when at least one item is left after filtering. It then calls
 * sendSearchResult with nulls turned into empty strings, so one call can send two events. Every
 * event starts from screen info built by ScreenTracker.makeScreenInfo plus an event-log type from
 * AnalyticsTracker, and no state is kept between calls.
 */
package app.analytics

import app.tracking.TrackingSender
import analytics.tracking.AnalyticsTracker
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.sale.model.RecommendProduct
import app.ui.extension.ViewExtensions

object SearchTracking {
    @JvmStatic
    fun sendSearchResult(keyword: String?, type: String?, modTerm: String?, modResult: String?, brandName: String?, brandCode: String?, result_count: Int) {
        // Any exception while building or sending is recorded to Crashlytics, so a tracking
        // failure does not reach the caller.
        try {
            val screenInfo = Bundle(ScreenTracker.makeScreenInfo("검색", "검색", "SEARCH_RESULT"))

            screenInfo.apply {
                putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_SEARCH_ITEM)
                putString("event_category", "search")
                putString("event_action", "search complete")
                putString("event_label", keyword)
                putString("search_term", keyword)
                putString("search_type", type)
                putString("search_resultcount", result_count.toString())
                // The flag comes from the count argument alone: 0 gives "N" and 3 gives "Y". A
                // negative count also gives "N".
                putString("search_result", if (result_count > 0) "Y" else "N")
                putString("search_brand", brandName)
                putString("search_brand_code", brandCode)
                putString("search_mod_term", modTerm)
                putString("search_mod_result", modResult)
            }.run {
                val sender = TrackingSender()
                sender.sendTracking(this)
            }

        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JvmStatic
    fun sendSearchResults(result_count: Int, keyword: String?, modTerm: String?, type: String?, onlineProdSummaryList: List<RecommendProduct?>, modResult: String?, brandName: String?, brandCode: String?) {
        try {
            val itemList = ArrayList<Bundle>()
            // rank is the 1-based position reported as index. It only advances when an item bundle
            // is added, so skipped entries leave no gaps in the numbering.
            var rank = 1

            for (item in onlineProdSummaryList) {
                // Null entries are skipped and do not advance rank.
                if (item == null) continue

                // A failure on one product is recorded to Crashlytics and the loop moves on to the
                // next entry without advancing rank.
                try {
                    val dataType = item.dataType
                    // Entries with this data type are left out of the item list and do not use up
                    // a rank.
                    if ("type_list_recommend_data" == dataType) {
                        continue
                    }

                    val product = Bundle().apply {
                        putString("item_id", item.onlineProdCode.toString())
                        putString("item_name", item.onlineProdName)
                        putString("item_brand", item.brandName)
                        putString("index", rank.toString())
                        putString("item_list_name", "SEARCH")
                        putDouble("price", item.discountedPrice.toDouble())
                        // The discount is the standard price minus the discounted price. For
                        // example, 30000 and 24000 give 6000.0.
                        putDouble("discount", item.standardPrice.toDouble() - item.discountedPrice)
                        putDouble("original_price", item.standardPrice.toDouble())
                        putString("internal_brand_code", item.brandSn.toString())
                    }
                    itemList.add(product)
                    // Adding the tenth item makes rank 11 and the loop breaks, which caps the list
                    // at ten items.
                    rank++
                    if (rank > 10) break
                } catch (e:Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // If every entry was null, filtered out or failed, no list event is sent, but the
            // search-complete event below is still sent.
            if (itemList.size > 0) {
                val screenInfo = Bundle(ScreenTracker.makeScreenInfo("검색", "검색", "SEARCH_RESULT")).apply {
                    putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_SEARCH_LIST)
                    putString("event_category", "ecommerce")
                    putString("event_action", "view item list")
                    putString("currency", "KRW")
                    putString("search_term", ViewExtensions.toEmptyStringIfNull(keyword))
                    putString("search_type", ViewExtensions.toEmptyStringIfNull(type))
                    putString("search_resultcount", result_count.toString())
                    // This is always "Y" here, because this block only runs when itemList is not
                    // empty. search_resultcount still carries the caller's count.
                    putString("search_result", if (itemList.size > 0) "Y" else "N")
                    putString("search_brand", ViewExtensions.toEmptyStringIfNull(brandName))
                    putString("search_brand_code", ViewExtensions.toEmptyStringIfNull(brandCode))
                    putString("search_mod_term", ViewExtensions.toEmptyStringIfNull(modTerm))
                    putString("search_mod_result", ViewExtensions.toEmptyStringIfNull(modResult))
                    putParcelableArrayList("items", itemList)
                }

                val sender = TrackingSender()
                sender.sendTracking(screenInfo)
            }

            // Sends the search-complete event for the same search, with each nullable string
            // turned into an empty string first and result_count passed unchanged.
            sendSearchResult(ViewExtensions.toEmptyStringIfNull(keyword), ViewExtensions.toEmptyStringIfNull(type), ViewExtensions.toEmptyStringIfNull(modTerm), ViewExtensions.toEmptyStringIfNull(modResult), ViewExtensions.toEmptyStringIfNull(brandName), ViewExtensions.toEmptyStringIfNull(brandCode), result_count)
        } catch (e:Exception){

        }
    }

    /**
     * Sends a select-item event for one tapped product. index is reported exactly as the caller
     * gives it and is not renumbered.
     */
    @JvmStatic
    fun sendSearchSelect(index: Int, product: RecommendProduct) {
        try {
            val itemInfo = Bundle().apply {
                putString("item_id", product.onlineProdCode.toString())
                putString("item_name", product.onlineProdName)
                putString("item_brand", product.brandName)
                putString("index", index.toString())
                putString("item_list_name", "SEARCH")
                putDouble("price", product.discountedPrice.toDouble())
                putDouble("discount", product.standardPrice.toDouble() - product.discountedPrice)
                putDouble("original_price", product.standardPrice.toDouble())
                putString("internal_brand_code", product.brandSn.toString())
            }

            val screenInfo = Bundle(ScreenTracker.makeScreenInfo("검색", "", "SEARCH_RESULT")).apply {
                putString(AnalyticsTracker.EVENT_LOG_TYPE_KEY, AnalyticsTracker.EVENT_LOG_TYPE_SEARCH_SELECT_ITEM)
                putString("event_category", "ecommerce")
                putString("event_action", "select item")
                putString("event_label", product.onlineProdName)
                putString("currency", "KRW")
                // The items array holds only this product. Its keys match the list event's item
                // bundles, so both events describe products the same way.
                putParcelableArrayList("items", arrayListOf(itemInfo))
            }

            val sender = TrackingSender()
            sender.sendTracking(screenInfo)
        } catch (e:Exception){

        }
    }

}
