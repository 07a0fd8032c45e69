/*
 * Handles clicks on the search detail screen, with one listener per control and clickAction
 * picking the branch. Most branches first clear the sort/filter highlight with
 * selectAllSortFilter(false). They then either open a bottom sheet fed from
 * activity.searchFilterHolder, or change a filter and call requestProductList(0, true). Branches
 * that depend on login read the is_login preference, defaulting to false, and send other users to
 * the login page. Row picks in the sort and color sheets go to the FilterSelectListener or
 * ColorFilterListener passed in.
 */
package app.search2

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.bottomsheet.BottomSheetItem
import app.prefs.PrefHelper
import app.text.TextFormat
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class SearchDetailClickListener(
    private val activity: SearchDetailActivity,
    private val clickAction: Int
) : View.OnClickListener {

    // clickAction selects which control of the search detail screen was clicked
    override fun onClick(v: View) {
        when (clickAction) {
            0 -> {
                // Reopens the search page with the current header text, then finishes this screen
                // so it is closed rather than left under the new search page.
                NavigationUtils.moveToSearchPage(
                    activity.mActivity,
                    activity.binding.topView.tvSearchHeaderSearchBar.text.toString(),
                    false
                )
                activity.finish()
            }
            1 -> {
                // A logged-in user goes to the beauty profile web page and anyone else to login;
                // in both cases the highlight is cleared and the click is tracked.
                if (PrefHelper.getBooleanPref(activity.mContext, "is_login", false)) {
                    NavigationUtils.moveToBeautyProfileWebPage(activity.mContext)
                } else {
                    NavigationUtils.moveToLoginPage(activity.mContext)
                }
                activity.selectAllSortFilter(false)
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_결과_필터상세_내피부맞춤",
                    "설정"
                )
            }
            2 -> {
                activity.selectAllSortFilter(false)
                // For the generic filter sheets, the first argument is true only for branches 10
                // and 12 and false elsewhere. The clicked view must be a TextView, or the cast
                // throws ClassCastException.
                activity.showFilterBottomSheet(
                    false,
                    activity.searchFilterHolder.paList,
                    v as TextView
                )
            }
            8 -> {
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    false,
                    activity.searchFilterHolder.brandSns,
                    v as TextView
                )
            }
            9 -> {
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    false,
                    activity.searchFilterHolder.benefits,
                    v as TextView
                )
            }
            10 -> {
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    true,
                    activity.searchFilterHolder.skinConcern,
                    v as TextView
                )
            }
            3 -> {
                activity.selectAllSortFilter(false)
                val colorChip = activity.searchFilterHolder.colorChips
                // With no color chips in the holder, the click only clears the highlight.
                // Otherwise the sheet title is the chip name plus " 선택"; for example, a name
                // "Color" gives "Color 선택".
                if (colorChip != null) {
                    val colorSubFilters = colorChip.subFilter
                    val radioMode = colorChip.name
                    val title = TextFormat.appendText(
                        StringBuilder(),
                        colorChip.name,
                        " 선택"
                    )
                    val bottomSheetCodeList = ProdFilterHelper.makeBottomSheetCodeList(colorSubFilters)
                    // ColorFilterListener receives the chip name as radioMode and the same
                    // subFilter list that the sheet's code list was built from.
                    activity.showBottomSheet(
                        4373,
                        title,
                        bottomSheetCodeList,
                        ColorFilterListener(activity, radioMode, colorSubFilters)
                    )
                }
            }
            11 -> {
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    false,
                    activity.searchFilterHolder.ingredients,
                    v as TextView
                )
            }
            4 -> {
                // Only the highlight reset and the tracking call are guarded. An exception there
                // is recorded to Crashlytics, and the toggle and reload below still run.
                try {
                    activity.selectAllSortFilter(false)
                    EventTracker.sendApClick(
                        "검색",
                        "검색",
                        "검색_결과_필터상세_퍼시픽샵",
                        "선택"
                    )
                } catch (ignore: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ignore)
                }
                val preshopButton = activity.binding.filterView.tvPshop
                // The new state is the inverse of the clicked view's current selection; the list
                // is then requested again with that change applied.
                preshopButton.setSelected(!v.isSelected)
                activity.requestProductList(0, true)
            }
            5 -> {
                EventTracker.sendApClick(
                    "검색",
                    "검색",
                    "검색_결과_필터상세_내피부맞춤",
                    "선택"
                )
                activity.selectAllSortFilter(false)
                // If my-skin is already selected, it is turned off, the function and skin-type
                // attributes tied to the beauty profile are deselected, and the list reloads.
                // Otherwise the profile is fetched asynchronously.
                if (PrefHelper.getBooleanPref(activity.mContext, "is_login", false)) {
                    if (activity.binding.filterView.lvMySkin.isSelected) {
                        activity.binding.filterView.lvMySkin.setSelected(false)
                        ProdFilterHelper.getSetDeSelectedAttr(
                            activity.binding.filterView.tvFunction,
                            "기능성",
                            activity.searchFilterHolder.skinConcern,
                            activity.beautyProfileSubAttrs
                        )
                        ProdFilterHelper.getSetDeSelectedAttr(
                            activity.binding.filterView.tvSkinType,
                            "피부타입",
                            activity.searchFilterHolder.skinType,
                            activity.beautyProfileItem
                        )
                        activity.requestProductList(0, true)
                    } else {
                        try {
                            activity.showProgressDialog()
                            // A missing member_sn defaults to -1, so the request receives the
                            // string "-1" rather than failing here.
                            val memberSn = PrefHelper.getLongPref(
                                activity.mContext,
                                "member_sn",
                                -1
                            ).toString()
                            // The fetch runs in beautyProfileRequestJob on the activity's
                            // lifecycleScope, so it is cancelled with the activity's lifecycle.
                            // The catch below dismisses the dialog only if something throws
                            // synchronously before or during launch.
                            activity.lifecycleScope.launch(
                                block = { beautyProfileRequestJob(memberSn, activity) }
                            )
                        } catch (e1: Exception) {
                            activity.dismissProgressDialog()
                        }
                    }
                } else {
                    NavigationUtils.moveToLoginPage(activity.mContext)
                }
            }
            6 -> {
                // The reset control hides itself, clears the selections and reloads. It is the
                // only branch that passes true to selectAllSortFilter, and does so last.
                v.visibility = View.GONE
                activity.resetFilterSelections()
                activity.requestProductList(0, true)
                activity.selectAllSortFilter(true)
            }
            7 -> {
                activity.selectAllSortFilter(false)
                // The refreshing flag is set before the null check, so it stays set even when
                // sortType is null and no sheet opens.
                activity.isFilterRefreshing = true
                val sortType = activity.searchFilterHolder.sortType
                val clickedButton = v as TextView
                if (sortType != null) {
                    val sortSubFilters = sortType.subFilter
                    val title = TextFormat.appendText(
                        StringBuilder(),
                        sortType.name,
                        " 선택"
                    )
                    val bottomSheetItems = ArrayList<BottomSheetItem>()
                    // Each sort sub-filter becomes one row that carries its current isSelected
                    // value into the sheet.
                    for (subFilter in sortSubFilters) {
                        bottomSheetItems.add(BottomSheetItem(subFilter.name, subFilter.isSelected))
                    }
                    activity.showBottomSheet(
                        4371,
                        title,
                        bottomSheetItems,
                        FilterSelectListener(
                            sortType,
                            sortSubFilters,
                            clickedButton,
                            activity
                        )
                    )
                }
            }
            12 -> {
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    true,
                    activity.searchFilterHolder.skinType,
                    v as TextView
                )
            }

            else -> {
                // Any clickAction not listed above, including values over 12, opens the sheet for
                // spfList.
                activity.selectAllSortFilter(false)
                activity.showFilterBottomSheet(
                    false,
                    activity.searchFilterHolder.spfList,
                    v as TextView
                )
            }
        }
    }
}
