/*
 * Reacts to single taps on the pouch tab strip. Tab 0 requests liked products and tab 1 requests
 * often-purchased products, each through the host activity and each followed by a tagging event.
 */
package app.telvirix

import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixFragmentNew
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.MyPouchTabStrip

class MyPouchTabClickListener(
    private val fragment: TelviRixFragmentNew): MyPouchTabStrip.OnPouchTabClickListener {
    override fun onDoubleClickItem(position: Int) {
    }

    override fun onSingleClickItem(position: Int) {
        // Double taps are ignored, and positions other than 0 and 1 fall through with no request
        // and no tag.
        when (position){
            1->{
                fragment.requestOftenPurchase(fragment.requireActivity())
                fragment.sendTagging("마이파우치_[탭]자주구매상품")
            }
            0->{
                fragment.requestFavoritePrd(fragment.requireActivity())
                fragment.sendTagging("마이파우치_[탭]좋아요")

            }
        }
    }

}
