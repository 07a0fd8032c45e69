/*
 * Handles taps on the pouch tab strip: a single tap on tab 0 or tab 1 loads that tab's products
 * and sends a click-tagging event, while double taps do nothing.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragment
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.MyPouchTabStrip

class TabClickListener(private val fragment: TelviRixFragment) : MyPouchTabStrip.OnPouchTabClickListener {
    override fun onDoubleClickItem(position: Int) {}

    override fun onSingleClickItem(position: Int) {
        // Only position 0 (liked products) and position 1 (frequent purchases) are handled; any
        // other position is ignored.
        when (position) {
            0 -> {
                // requireActivity throws if the fragment is not attached, so these taps must
                // arrive while the fragment is attached.
                fragment.requestFavoritePrd(fragment.requireActivity())
                fragment.sendClickTagging("마이파우치_[탭]좋아요")
            }
            1 -> {
                fragment.requestOftenPurchase(fragment.requireActivity())
                fragment.sendClickTagging("마이파우치_[탭]자주구매상품")
            }
        }
    }
}
