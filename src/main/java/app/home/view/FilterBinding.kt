package app.home.view

import androidx.viewpager.widget.ViewPager

/** Moves the popular brand progress bar to each page the pager selects. */
class FilterBinding(private val holder: PopularBrandViewHolder) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        holder.setProgressLineView(position)
    }
}
