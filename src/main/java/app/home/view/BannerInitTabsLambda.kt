/*
 * Sets up banner tab views, showing tabs only when two or more exist.
 */
package app.home.view

private fun initBannerTabs(holder : HomeProductBannerViewHolder) {
    val hasTabs = (holder.tabList?.size ?: 0) > 1
    holder.initTabView(hasTabs, holder.tabList)
    holder.initTabItemView(hasTabs)
}
