/*
 * Handles a beauty profile reply on the search detail screen. It closes the progress dialog, then
 * either stores the profile data and refreshes the result area, or opens the beauty profile web
 * page when the list is null or empty. Any exception is caught and dropped.
 */
package app.search2

import android.view.View
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils

class BeautyProfileResponseHandler(private val activity: SearchDetailActivity, private val beautyProfileList: List<BeautyProfileItem?>?) {
    fun handle() {
        try {
            activity.dismissProgressDialog()

            if (beautyProfileList != null && beautyProfileList.isNotEmpty()) {
                activity.setBeautyProfileFilterData(beautyProfileList)
                activity.binding.filterView.lvMySkin.isSelected = true

                // With no saved sub-attributes and no saved item, the results are cleared and the
                // empty footer is drawn without a request. Otherwise the filter view is rebuilt
                // from the saved choices and page 0 is requested.
                if (activity.beautyProfileSubAttrs.isNullOrEmpty() && activity.beautyProfileItem == null) {
                    activity.goTop()
                    activity.endlessScrollListener.resetState()
                    activity.onlineProdSummaryList.clear()
                    activity.totalCountLayout?.visibility = View.GONE
                    activity.setResultFooterView(activity.onlineProdSummaryList, null, false)
                } else {
                    activity.setBeautyProfileFilterView(activity.beautyProfileSubAttrs, activity.beautyProfileItem)
                    activity.requestProductList(0, true)
                }
            } else {
                NavigationUtils.moveToBeautyProfileWebPage(activity.mContext)
            }
        } catch (e: Exception) {
        }
    }
}
