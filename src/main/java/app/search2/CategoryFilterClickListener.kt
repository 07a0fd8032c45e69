/*
 * Handles taps on the category screen's filter bar, with one listener instance per control chosen
 * by the action code given at construction. Each branch reads and writes state held on
 * CategoryActivity: the filter objects, the filterApplied flag and view selection states. Several
 * branches end by asking the activity to reload products from offset 0. The profile branches check
 * the stored login flag first and send the user to the login page when it is false. The sort and
 * color branches only open a bottom sheet and hand the choice to that sheet's listener.
 */
package app.search2

import android.view.View
import android.widget.TextView

import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

import app.analytics.EventTracker
import app.api.ApiCallQueue
import app.bottomsheet.BottomSheetItem
import app.home.BeautyProfileRequest
import app.prefs.PrefHelper
import app.util2.ProdFilterHelper

/**
 * action is matched against 0 to 4 below; any other value, including negatives, falls through to
 * the last branch.
 */
class CategoryFilterClickListener(private val activity: CategoryActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // 뷰티 프로파일 설정
            0 -> {
                // The analytics label is the skin label's current text with a fixed suffix
                // appended, so it follows whatever that view shows at click time.
                val name = activity.binding.filterView.tvMySkin.text.toString() + "_설정"
                // filterApplied is set before the login check, so it becomes true even when the
                // user is only redirected to log in.
                activity.filterApplied = true
                EventTracker.sendApClick("카테고리", "카테고리", "카테고리_필터", name)
                // false is passed as the default for the login flag.
                if (PrefHelper.getBooleanPref(activity.mContext, "is_login", false)) {
                    NavigationUtils.moveToBeautyProfileWebPage(activity.mContext)
                } else {
                    NavigationUtils.moveToLoginPage(activity.mContext)
                }
            }
            // 나만의 피부타입/기능성 선택
            1 -> {
                val name = activity.binding.filterView.tvMySkin.text.toString() + "_선택"
                activity.filterApplied = true
                EventTracker.sendApClick("카테고리", "카테고리", "카테고리_필터", name)
                if (PrefHelper.getBooleanPref(activity.mContext, "is_login", false)) {
                    // The skin view's selected state acts as a toggle. When it is already
                    // selected, this path clears it, resets the function and skin type labels
                    // through the helper, and reloads the first page at once.
                    if (activity.binding.filterView.lvMySkin.isSelected) {
                        activity.binding.filterView.lvMySkin.isSelected = false
                        ProdFilterHelper.getSetDeSelectedAttr(
                                activity.binding.filterView.tvFunction,
                                "기능성",
                                activity.functionFilter,
                                activity.beautyProfileSubAttrs
                        )
                        ProdFilterHelper.getSetDeSelectedAttr(
                                activity.binding.filterView.tvSkinType,
                                "피부타입",
                                activity.skinTypeFilter,
                                activity.beautyProfileItem
                        )
                        activity.loadProducts(0,true)
                    } else {
                        // When it is not selected, the profile must be fetched first. A progress
                        // dialog is shown, the request is queued with BeautyProfileCallback, and
                        // runNext starts it; the reply later reaches responseBeautyProfile or
                        // responseBeautyProfileFail.
                        activity.showProgressDialog()
                        // A missing member number falls back to -1, which is still sent, as the
                        // string "-1".
                        val memberSn = PrefHelper.getLongPref(activity.mContext, "member_sn", -1L)
                        ApiCallQueue.getInstance().addCall(BeautyProfileRequest(activity.mContext, memberSn.toString(), BeautyProfileCallback(activity)))
                        ApiCallQueue.getInstance().runNext()
                    }
                } else {
                    NavigationUtils.moveToLoginPage(activity.mContext)
                }
            }
            // 필터 초기화
            2 -> {
                // v is force-unwrapped, so this branch needs a real view; the reset control hides
                // itself before the filters are cleared and the first page reloads.
                v!!.visibility = View.GONE
                activity.resetFilters()
                activity.loadProducts(0,true)
            }
            // 정렬순
            3 -> {
                // Nothing happens if sortFilter is null. v is cast to TextView, so this action
                // must be attached to a TextView or the cast throws.
                val filter = activity.sortFilter
                val tvFilter = v as TextView
                filter?.let {
                    val subFilters = it.subFilter
                    val title = "${it.name} 선택"
                    val bottomSheetItems = ArrayList<BottomSheetItem?>()
                    // Each sub filter becomes one bottom sheet row carrying its name and current
                    // selection, in the same order as subFilters.
                    for (subFilter in subFilters) {
                        bottomSheetItems.add(BottomSheetItem(subFilter.name, subFilter.isSelected))
                    }
                    // 4371 is the request code passed to the bottom sheet; CategorySortListener
                    // receives the filter, its sub filters and the tapped label.
                    activity.showBottomSheet(4371, title, bottomSheetItems, CategorySortListener(it, subFilters, tvFilter, activity))
                }
            }
            // 컬러
            4 -> {
                // The analytics label falls back to an empty string when no color filter is
                // loaded, and the event is still sent in that case.
                val bottomSheetTitle = activity.colorFilter?.name ?: ""
                activity.filterApplied = true
                EventTracker.sendApClick("카테고리", "카테고리", "카테고리_필터", bottomSheetTitle)
                // The sheet is shown only when colorFilter exists. CategoryFilterPopup edits the
                // same dataList objects, so selections made in the sheet stay on this filter.
                activity.colorFilter?.let {
                    val dataList = it.subFilter
                    val title = it.name
                    val searchTitle = "${it.name} 선택"
                    val bottomSheetItems = ProdFilterHelper.makeBottomSheetCodeList(dataList)
                    val listener = CategoryFilterPopup(activity, title, dataList)
                    activity.showBottomSheet(4373, searchTitle, bottomSheetItems, listener)
                }

            }
            // 피샵
            else -> {
                val name = activity.binding.filterView.tvPshop.text.toString()
                activity.filterApplied = true
                EventTracker.sendApClick("카테고리", "카테고리", "카테고리_필터", name)
                // The pshop label's selected state is set to the opposite of the tapped view's
                // state, then the list reloads from offset 0; v is force-unwrapped here as well.
                activity.binding.filterView.tvPshop.isSelected = !v!!.isSelected
                activity.loadProducts(0,true)

            }
        }
    }
}
