/*
 * Keeps the popup page counter in step with the pager. Each selected position is mapped through
 * the adapter's getRealPosition and shown one-based, so real position 0 shows "1". A null adapter
 * counts as 0.
 */
package app.main.popup

import androidx.viewpager.widget.ViewPager

/** PopupPageChangeListener - 페이지 변경 시 카운터 갱신 */
internal class PopupPageChangeListener(
    private val owner: NoticePopupDialog
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        val realPosition = owner.adapter?.getRealPosition(position) ?: 0
        owner.binding.tvPageCnt.text = "${realPosition + 1}"
    }
    override fun onPageScrollStateChanged(state: Int) {}
}
