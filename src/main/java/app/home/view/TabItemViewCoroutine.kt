/*
 * Builds one FeedFragment per tab entry, in list order, and appends each to the holder's pager
 * adapter, with tagging attached to feed and product clicks.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.ProductBannerTab

private class TabItemViewCoroutine(val tabListModule: ArrayList<*>?, val owner: HomeProductBannerViewHolder) {
    suspend fun run() {
            if (tabListModule != null) {
                for ((index, tab) in tabListModule.withIndex()) {
                    val adapter = owner.pagerAdapter
                    // Each element is cast to ProductBannerTab, so any other type throws
                    // ClassCastException and stops the loop with the earlier fragments already
                    // added; the third tab gets index 2.
                    val fragment = FeedFragment.newInstance(index, owner.itemView.context, tab as ProductBannerTab)
                    fragment.onFeedClick = { model ->
                        sendHomeTabTagging("MAIN_첫번째자유배너상품형코너_배너", "")
                    }
                    fragment.onProductClick = { model ->
                        sendHomeTabTagging("MAIN_첫번째자유배너상품형코너_상품", model?.onlineProdName ?: "")
                    }
                    adapter.addFragment(fragment)
                }
            }
        }

    }
