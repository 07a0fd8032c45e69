/*
 * Forwards single taps on the gift tab strip to TopGiftViewHolder, which clears its filters,
 * records the tab, reloads that tab's products and logs it; double taps do nothing.
 */
package app.gift.view

import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip

class GiftTabClickListener(private val host: TopGiftViewHolder) :
    HomeSlidingTabStrip.TabItemClickListener {
    override fun onSingleClickItem(i: Int) {
        host.apply {
            resetState()
            selectedTab = i
            requestTopGiftProducts(i,null, sortValue,"", packaging)
            sendTabTagging(i)
        }
    }

    override fun onDoubleClickItem(i: Int) {
    }
}
