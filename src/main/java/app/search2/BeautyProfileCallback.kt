/*
 * Routes the outcome of a beauty-profile API call back to the CategoryActivity that issued it: the
 * response list, possibly null, goes to responseBeautyProfile, and a failure goes to
 * responseBeautyProfileFail.
 */
package app.search2

import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

import app.api.ApiCallback

class BeautyProfileCallback(private val activity: CategoryActivity) : ApiCallback<List<BeautyProfileItem>> {

    override fun onResponse(resultData: List<BeautyProfileItem>?) {
        activity.responseBeautyProfile(resultData)
    }

    override fun onFailure() {
        activity.responseBeautyProfileFail(activity.mContext)
    }


}
