/*
 * Runs one of eight actions chosen by an integer code, casting the untyped target and argument to
 * the types that code expects. Codes 0 to 4 update fragments and views, 5 and 6 insert or refresh
 * search history rows, and 7 logs an analytics event. A target or argument of the wrong type
 * throws a ClassCastException when run, and an unknown code does nothing.
 */
package app.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.gift.view.GiftTabClickListener
import app.gift.view.TopGiftViewHolder
import app.history2.HistoryRepository
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem
import app.newtab.ListItem
import app.sale.model.Product
import analytics.tracking.AnalyticsTracker
import app.util2.AppLog
import java.util.concurrent.ExecutionException
import app.util2.DisplayUtils
import app.widget2.CategoryRadioButton
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController

class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    // Runs the action selected by [type] on [target] with [argument].
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as NewProductFragment
                val button = argument as CategoryRadioButton
                val tag = button.tag.toString()
                val positionMap = fragment.categoryPositions
                // Position stays 0 when the map is null, no key equals the button's tag, or the
                // lookup throws.
                var position = 0
                if (positionMap != null) {
                    try {
                        // First category key matching the button's tag
                        for (key in positionMap.keys) {
                            if (positionMap[key] != null && tag == key) {
                                position = positionMap[key]!!
                                break
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // Because 0 also means not found, a category mapped to position 0 scrolls to the
                // header rather than the list.
                if (position == 0) {
                    val stickyLayout = fragment.binding!!.stickyLayout
                    stickyLayout.scrollToChild(fragment.binding!!.lyCategory.newCategory)
                } else {
                    val stickyLayout = fragment.binding!!.stickyLayout
                    stickyLayout.scrollToChild(fragment.binding!!.productRecyclerview)
                    // Once the list is in view, the grid places the matched item 100dp below the
                    // top. For example, a tag mapped to 12 puts item 12 at that offset.
                    fragment.gridManager!!.scrollToPositionWithOffset(position, DisplayUtils.convertDpToPixel(fragment.mContext, 100))
                }
            }
            1 -> {
                val fragment = target as NewProductFragment
                val response = argument as ListItem<*>
                // The raw response is stored before the corner list and category list are derived
                // from it.
                fragment.data = response
                val list = fragment.convertNewPrdModel(response)
                val categoryList = fragment.setCategoryNewPrd(response)
                fragment.setNewProductCornerView(list)
                // Radio buttons and the category list are rebuilt only when the response carries
                // per-category products, while the progress dialog is dismissed either way.
                if (response.newProsByCategories != null) {
                    fragment.resetRadioButton()
                    fragment.setCategoryProductListView(categoryList)
                }
                fragment.dismissProgressDialog()
            }
            2 -> {
                val fragment = target as PacificShopTabFragment
                val prdList = argument as List<Product>
                // Nothing is refreshed until the adapter exists. Clearing the recycled pool first
                // means no pooled views from the previous list are reused.
                if (fragment.productAdapter != null) {
                    fragment.binding!!.recyclerList.recycledViewPool.clear()
                    val layoutManager: RecyclerView.LayoutManager = fragment.gridLayoutManager!!
                    layoutManager.requestLayout()
                    fragment.productAdapter!!.setListData(prdList, 13, false)
                }
            }
            3 -> {
                val holder = target as TopGiftViewHolder
                val categoryNo = argument as Long?
                holder.requestTopGiftProducts(holder.selectedTab, categoryNo, holder.sortValue, "", holder.packaging)
                holder.binding.topGiftTabs.setOnTabItemClickListener(GiftTabClickListener(holder))
                val index = holder.selectedTab
                val categories = holder.categories
                // Tagging is sent only when the category list exists and holds a non-null entry at
                // the selected index.
                if (categories != null) {
                    val category = categories[index]
                    if (category != null) {
                        TabTagging.sendGiftTagging("\uc120\ubb3c\ub9e4\uc7a5_\uc0c1\ud488\ubaa9\ub85d_[\ud0ed]\uce74\ud14c\uace0\ub9ac",
                                category.categoryMenuName)
                    }
                }
            }
            4 -> {
                val controller = target as BottomSheetController
                val recyclerView = argument as RecyclerView
                val measuredHeight = controller.contentsLayout.measuredHeight
                val headerLayout = controller.toggleButton
                val params: LinearLayout.LayoutParams
                // Example: contents 300px, toggle 250px and 70dp as 210px leave 50px, which is
                // under the threshold, so the list fills the space with weight 1. Otherwise it
                // wraps its content with 18dp top and 20dp bottom margins.
                if (measuredHeight - headerLayout.measuredHeight < DisplayUtils.convertDpToPixel(controller.mActivity, 70)) {
                    params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                } else {
                    params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.topMargin = DisplayUtils.convertDpToPixel(controller.mActivity, 18)
                    params.bottomMargin = DisplayUtils.convertDpToPixel(controller.mActivity, 20)
                }
                recyclerView.layoutParams = params
                controller.postScrollTo(DisplayUtils.convertDpToPixel(controller.mActivity, 60), controller.contentsLayout)
            }
            5 -> {
                val repository = target as HistoryRepository
                val item = argument as SearchHistoryItem
                try {
                    val existing = repository.getHistory_ID(item.pid)
                    // Upserts by product id. An absent item is inserted through the insert task,
                    // otherwise the incoming item takes the stored id and a fresh timestamp, so
                    // the update overwrites that row.
                    if (existing == null) {
                        HistoryRepository.InsertTask(repository.historyDao).execute(item)
                        return
                    }
                    item.id = existing.id
                    item.timestamp = System.currentTimeMillis()
                    repository.updateData(item)
                } catch (e: ExecutionException) {
                    AppLog.e(e)
                } catch (e: InterruptedException) {
                    AppLog.e(e)
                }
            }
            6 -> {
                val repository = target as HistoryRepository
                val keyword = argument as String?
                try {
                    // Same upsert keyed by search keyword, except that the stored record itself
                    // gets the fresh timestamp, so only its time changes.
                    val existing = repository.getHistory_Keyword(keyword)
                    if (existing == null) {
                        HistoryRepository.InsertTask(repository.historyDao).execute(SearchHistoryItem(keyword))
                        return
                    }
                    existing.timestamp = System.currentTimeMillis()
                    repository.updateData(existing)
                } catch (e: ExecutionException) {
                    AppLog.e(e)
                } catch (e: InterruptedException) {
                    AppLog.e(e)
                }
            }
            7 -> {
                val eventName = target as String?
                val bundle = argument as Bundle
                // Both the shared analytics instance and the event name must be non-null here, or
                // the run throws a NullPointerException.
                val analytics = AnalyticsTracker.firebaseAnalytics!!
                analytics.logEvent(eventName!!, bundle)
            }
        }
    }
}
