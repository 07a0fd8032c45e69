/*
 * Holds an empty corner. It inflates the common empty layout, and binding does nothing, so only
 * the layout's static content appears.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.badge.CornerItem
import app.binding.HomeCornerCommonEmptyBinding

/**
 * 빈 코너 플레이스 홀더
 */
class HomeRecommPlaceholderViewHolder(activityContext: Context, viewType: Int, binding: HomeCornerCommonEmptyBinding) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root) {

    override fun onActiveHolder(isVisible: Boolean) {
    }

    /**
     * Ignores the item, so rebinding this holder to any corner leaves its view unchanged.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {

    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int): HomeRecommPlaceholderViewHolder = HomeRecommPlaceholderViewHolder(activityContext, viewType, HomeCornerCommonEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
