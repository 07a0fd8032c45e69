/*
 * Fills the shop tab's top banner pager from a list of broadcast items. The banner area is hidden
 * on failure, on a null or empty list, or when any exception occurs, and each step stops early
 * once the fragment's binding is null. With two or more items it shows a progress bar sized to the
 * count and starts auto-scrolling, and BannerPageChangeListener then advances that bar page by
 * page.
 */
package app.base

import android.view.View
import app.api.ApiCallback
import app.sale.model.BroadcastInfo
import app.util2.CommonUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BannerResponseCallback(
  val fragment: PacificShopTabFragment
) : ApiCallback<List<BroadcastInfo>> {

  override fun onFailure() {
    if (fragment.binding == null) return
    fragment.binding!!.topView.lyBanner.visibility = View.GONE
  }

  override fun onResponse(response: List<BroadcastInfo>?) {
    try {
      if (fragment.binding == null) return
      if (response == null || CommonUtil.isEmpty(response)) {
        fragment.binding!!.topView.lyBanner.visibility = View.GONE
        return
      }

      val adapter = fragment.bannerAdapter!!
      adapter.setData(response)
      val count = response.size
      if (count > 1) {
        fragment.binding!!.topView.progressPager.visibility = View.VISIBLE
        // Each banner gets 100 units, e.g. 4 banners give a max of 400, with progress starting at
        // 100 for the first page.
        fragment.binding!!.topView.progressPager.max = count * 100
        fragment.binding!!.topView.progressPager.progress = 100
        fragment.binding!!.topView.viewpagerPacificshop.startAutoScroll()
      } else {
        // A single banner gets no progress bar and no auto-scroll.
        fragment.binding!!.topView.progressPager.visibility = View.GONE
      }
    } catch (e: Exception) {
      if (fragment.binding == null) return
      fragment.binding!!.topView.lyBanner.visibility = View.GONE
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }
}
