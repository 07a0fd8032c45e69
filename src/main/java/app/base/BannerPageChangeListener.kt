/*
 * Moves the shop tab's banner progress bar when the pager lands on a page, and stores the new page
 * number on the fragment for the next animation.
 */
package app.base

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager

class BannerPageChangeListener(
  val fragment: PacificShopTabFragment
) : ViewPager.OnPageChangeListener {

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

  override fun onPageSelected(position: Int) {
    val adapter = fragment.bannerAdapter!!
    // Maps the pager position back to a real banner index, e.g. position 7 with 3 banners gives 1.
    val realPosition = position % adapter.realCount()
    if (fragment.binding != null && fragment.binding!!.topView.progressPager.visibility == View.VISIBLE) {
      // Animates from the previous pageNum*100 to (realPosition+1)*100 over one second. With 3
      // banners, BannerResponseCallback sets the max to 300, so each page fills one third of the
      // bar.
      val anim = ObjectAnimator.ofInt(
        fragment.binding!!.topView.progressPager,
        "progress",
        fragment.pageNum * 100,
        (realPosition + 1) * 100
      )
      anim.duration = 1000L
      anim.interpolator = LinearInterpolator()
      anim.start()
      fragment.pageNum = (realPosition + 1)
    }
  }
}
