/*
 * Animates the banner progress bar as the pager moves, mapping each selected page onto the real
 * banner count.
 */
package app.sale

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment

class PagerScrollListener(
    private val fragment: SaleTabFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // The position is folded by the real count. For example, position 7 with 3 banners gives
        // index 1.
        val index = position % fragment.bannerAdapter?.realCount()!!
        val progressBar = fragment.binding.progressPager
        if (progressBar != null && progressBar.visibility == View.VISIBLE) {
            // Animates from the stored step times 100 to (index + 1) times 100 over one second,
            // then stores index + 1 as the next start. For example, index 1 after step 1 runs from
            // 100 to 200.
            val animProgress = ObjectAnimator.ofInt(progressBar, "progress", fragment.initialTabIndex * 100, (index + 1) * 100)
            animProgress.duration = 1000
            animProgress.interpolator = LinearInterpolator()
            animProgress.start()
            fragment.initialTabIndex = index + 1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
