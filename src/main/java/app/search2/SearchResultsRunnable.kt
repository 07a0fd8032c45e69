/*
 * Runnable with two jobs, chosen by which constructor built it: posting search results to
 * SearchDetailActivity, or loading an image into an ImageView through Glide. Both constructors
 * pack their arguments into the same five untyped slots. run casts the slots back according to
 * runMode, so each constructor's slot order must match its branch in run. In results mode the
 * adapter is refreshed. When the product list is empty, the no-data layout and up to three
 * related-keyword chips are shown.
 */
package app.search2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util2.CommonUtil
import app.util2.ImageUtils.DrawableRequestListener
import app.sale.model.RecommendProduct
import android.graphics.drawable.Drawable
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.bumptech.glide.Glide

class SearchResultsRunnable : Runnable {
    /**
     * Fixed at construction: 0 for results, 1 for an image load.
     */
    private val runMode: Int
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Int
    private val arg4: Any?
    private val arg5: Any?

    constructor(
        data: List<*>?,
        activity: SearchDetailActivity,
        keywords: List<*>?,
        totalCount: Int,
        pageName: String?
    ) {
        // Mode 0 slot order: arg1 holds data, arg2 keywords, arg3 totalCount, arg4 the activity
        // and arg5 pageName.
        runMode = 0
        arg1 = data
        arg2 = keywords
        arg3 = totalCount
        arg4 = activity
        arg5 = pageName
    }

    constructor(
        context: Context?,
        url: String?,
        size: Int,
        target: ImageView,
        callback: ((Drawable?) -> Unit)?
    ) {
        // Mode 1 slot order: arg1 holds the context, arg2 the url, arg3 the size, arg4 the target
        // and arg5 the callback.
        runMode = 1
        arg1 = context
        arg2 = url
        arg3 = size
        arg4 = target
        arg5 = callback
    }

    // runMode 0 shows search results and related keywords, otherwise an image is loaded
    override fun run() {
        if (runMode == 0) {
            // In this branch the constructor's data list supplies the related-keyword strings and
            // the back-button flag. Its keywords list is what the adapter receives as products,
            // and pageName is passed as setListData's last argument.
            val unfilteredData = this.arg1 as List<*>?
            val activity = this.arg4 as SearchDetailActivity
            val filteredData = this.arg2 as List<RecommendProduct>?
            val keywords = this.arg5 as String?
            val totalCount = this.arg3
            // A null data list counts as 0, so hasBackButton is false for both a null and an empty
            // list.
            val unfilteredCount = if (unfilteredData == null) 0 else unfilteredData.size
            if (activity.productAdapter != null) {
                val hasBackButton = unfilteredCount > 0
                activity.binding.recyclerList.recycledViewPool.clear()
                activity.gridLayoutManager?.requestLayout()
                activity.productAdapter
                    ?.setListData(filteredData, totalCount, hasBackButton, keywords)
            }
            // The empty branch runs when the product list is null or empty.
            if (CommonUtil.isEmpty(filteredData)) {
                val accessibleKeywords = unfilteredData

                activity.noDataLayout?.setVisibility(View.VISIBLE)
                var keywordsAvailable = false
                var accessibleProductCount = 0
                // The keyword row is shown only if data has at least one element.
                if (accessibleKeywords != null) {
                    accessibleProductCount = accessibleKeywords.size
                    keywordsAvailable = accessibleProductCount > 0
                }
                try {
                    activity.relatedKeywordLayout?.setVisibility(
                        if (keywordsAvailable) View.VISIBLE else View.GONE
                    )
                    var keyword1 = ""
                    if (accessibleProductCount >= 1 && accessibleKeywords != null) {
                        // Chips take the first three strings of data; a two-element list fills the
                        // first two chips and gives the third an empty string. A non-String
                        // element throws ClassCastException, which the catch below turns into
                        // hiding the keyword row.
                        keyword1 = accessibleKeywords.get(0) as String? ?: ""
                    }
                    activity.setRelatedChip(activity.relatedChipFirst, keyword1)

                    var keyword2 = ""
                    if (accessibleProductCount >= 2 && accessibleKeywords != null) {
                        keyword2 = accessibleKeywords.get(1) as String? ?: ""
                    }
                    activity.setRelatedChip(activity.relatedChipSecond, keyword2)

                    var keyword3 = ""
                    if (accessibleProductCount >= 3 && accessibleKeywords != null) {
                        keyword3 = accessibleKeywords.get(2) as String? ?: ""
                    }
                    activity.setRelatedChip(activity.relatedChipThird, keyword3)
                } catch (e: Exception) {
                    try {
                        activity.relatedKeywordLayout?.setVisibility(View.GONE)
                    } catch (e2: Exception) {
                    }
                }
                // SearchDetailTask with mode 2 is queued on the UI thread only when there are no
                // products.
                activity.runOnUiThread(SearchDetailTask(activity, 2))
            } else {
                activity.noDataLayout?.setVisibility(View.GONE)
            }
        } else {
            // The context must be an Activity and the target non-null; otherwise the cast or the
            // !! throws before any load starts.
            val context = this.arg1 as Context?
            val url = this.arg2 as String?
            val size = this.arg3
            val target = this.arg4 as ImageView?
            val callback = this.arg5 as ((Drawable?) -> Unit)?
            val requestManager = Glide.with((context as Activity?)!!.getApplicationContext())
            // The image fits inside
            // a size×size box, for example 200×200.
            requestManager.load(url).override(size, size).fitCenter()
                .listener(DrawableRequestListener(
                    callback
                ))
                .into(target!!)
        }
    }
}
