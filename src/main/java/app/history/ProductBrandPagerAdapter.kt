/*
 * A two-page ViewPager2 adapter: the first page is the liked-products fragment and the second is
 * the liked-brands fragment.
 */
package app.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProductBrandPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageCount = 2

    var product: LikeProductFragment = LikeProductFragment.newInstance()
    var brand: LikeBrandFragment = LikeBrandFragment.newInstance()

    override fun createFragment(position: Int): Fragment {

        // Returns the instances held in product and brand instead of creating new ones; any
        // position other than 0 gives brand.
        if(position == 0) {
            return product
        } else {
            return brand
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
