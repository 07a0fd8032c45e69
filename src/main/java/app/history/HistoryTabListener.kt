/*
 * Forwards the position of each newly selected tab, with the tab layout's context, to the view
 * model's checkLikeTab; unselect and reselect events are ignored.
 */
package app.history

import com.google.android.material.tabs.TabLayout

class HistoryTabListener(
    val owner: HistoryController,
    val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        owner.viewModel.checkLikeTab(tabLayout.context, tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
