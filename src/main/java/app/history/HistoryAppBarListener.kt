/*
 * Follows the like page's app bar offset to switch the custom toolbar between header and title
 * modes, and to show or hide the floating button.
 */
package app.history

import androidx.core.view.ViewCompat
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import com.google.android.material.appbar.AppBarLayout

/**
 * 좋아요 페이지 앱바 리스너
 */
class HistoryAppBarListener(private val activity: MyHistoryActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (appBarLayout.totalScrollRange > 0) {

            try {
                val range = appBarLayout.totalScrollRange
                val toolbarCustom = activity.binding.toolbarCustom
                // range + offset is the height still expanded. For example, a range of 300 and an
                // offset of -120 give 180, and header mode needs at least the title height
                // dimension.
                if (range + offset >= activity.resources.getDimension(R.dimen.my_history_title_height).toInt()) {
                    toolbarCustom.setHeaderView(true)
                } else {
                    toolbarCustom.setHeaderView(false)
                }
                if (range + offset > 0) {
                    toolbarCustom.setTitleView("")
                } else {
                    toolbarCustom.setTitleView(toolbarCustom.context.getString(R.string.history_like))
                }
            } catch (e: Exception) {
            }
        }

        try {
            val scrollRange = activity.binding.appbar.height + offset
            // The button shows once the visible app bar height drops below twice the collapsing
            // toolbar's minimum height. This block runs even when the scroll range is 0.
            if (scrollRange < ViewCompat.getMinimumHeight(activity.binding.collapsingToolbar) * 2) {
                activity.binding.floatingBtn.setShowFloatingBtn()
            } else {
                activity.binding.floatingBtn.setHiddenFloatingBtn()
            }
        } catch (e: Exception) {
        }
    }
}
