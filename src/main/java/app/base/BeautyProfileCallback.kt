/*
 * Passes the beauty-profile result to the shop tab fragment: a failure goes to
 * responseBeautyProfileFail with the fragment's context, and a response, possibly null, goes to
 * responseBeautyProfile.
 */
package app.base

import app.api.ApiCallback
import com.alvobex.amorepacificmall.api.response.filter.BeautyProfileItem

class BeautyProfileCallback(
  val fragment: PacificShopTabFragment
) : ApiCallback<List<BeautyProfileItem>> {

  override fun onFailure() {
    fragment.responseBeautyProfileFail(fragment.mContext)
  }

  override fun onResponse(response: List<BeautyProfileItem>?) {
    fragment.responseBeautyProfile(response)
  }
}
