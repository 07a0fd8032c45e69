/*
 * On each page selection, records the position in the holder's currentPosition, then forces its
 * next auto-scroll.
 */
package app.home.view

import androidx.viewpager2.widget.ViewPager2

internal class ProductPageChangeListener(private val holder: HomeTimeAttackViewHolder)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        holder.currentPosition = position
        holder.forceNextScroll()
    }
}
