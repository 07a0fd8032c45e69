package app.home.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager

/**
 * Layout managers and item size values for product lists.
 */
object ProductLayoutFactory {

    /**
     * Column value computed from the screen width, never less than 2.
     *
     * @param context context
     * @param spanCount spanCount
     * @param spanSpacing spacing
     * @param spanPadding padding
     */
    class GridColumns(context: Context, spanCount: Int, spanSpacing: Int, spanPadding: Int) {

        private var spanCount: Int = spanCount

        var columnCount: Int = 0

        init {
            // A missing screen width counts as 0, which ends at the floor of 2 below.
            val displayWidth: Int = DisplayUtils.getScreenWidth(context) ?: 0
            try {
                // A span count of 0 or less is raised to 1 so the division below never divides by
                // zero.
                if (this.spanCount <= 0) {
                    this.spanCount = 1
                }
                // Width left per span after outer padding and the gaps between spans. Example:
                // width 1080, padding 40, 2 spans, spacing 20 gives (1080 - 40 - 20) / 2 = 510.
                columnCount = (displayWidth - spanPadding - (this.spanCount - 1) * spanSpacing) / this.spanCount
            } catch (ignore: Exception) {

            }
            // Also catches results of 0 or below, for example on a narrow or unknown screen.
            if (columnCount < 2) columnCount = 2
        }
    }

    /**
     * set layout
     * recyclerview adapter layout manager horizontal linearlayout
     *
     * @param context context
     * @return LinearLayoutManager
     */
    fun makeHorizontalLinear(context: Context): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        return layoutManager
    }

    /**
     * set layout
     * recyclerview adapter layout manager vertical linearlayout
     *
     * @param context context
     * @return LinearLayoutManager
     */
    fun makeVerticalLinear(context: Context): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    /**
     * set layout
     * recyclerview adapter layout manager vertical gridlayout
     *
     * @param context context
     * @param spanCount horizontal span count
     * @return GridLayoutManager
     */
    fun makeVerticalGrid(context: Context, spanCount: Int): GridLayoutManager {
        return CustomGridLayoutManager(context, spanCount)
    }

    /**
     * set layout
     * recyclerview adapter layout manager horizontal gridlayout
     *
     * @param context context
     * @param spanCount not used; the grid always has two rows
     * @return GridLayoutManager
     */
    fun makeHorizontalGrid(context: Context, spanCount: Int): GridLayoutManager {
        // Always two rows, whatever spanCount is passed.
        return GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
    }

    /**
     * Item size values per home section; several sections share the same value.
     */
    const val product_size_my_like_brand = 102.0f

    const val product_size_recommend_popular = 102.0f

    const val product_size_recommend_interest = 130.0f

    const val product_size_category_rank_product = 102.0f

    const val product_size_product_banner = 74.0f

    const val product_size_feed_banner = 74.0f

    const val product_size_gift_top = 156.0f

    const val product_size_abtype_product = 102.0f

    const val product_size_popular_brand = 102.0f

    const val product_size_time_attack = 280.0f
}
