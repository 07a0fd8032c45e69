/*
 * Holds page fragments for a ViewPager2 in a list; adds and removes happen only at the end, each
 * followed by a notify for that last position.
 */
package app.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BannerFragmentAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val fragments = ArrayList<Fragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size - 1)
    }

    fun removeFragment() {
        fragments.removeLast()
        // After removeLast the size equals the removed index: 3 pages become 2, so position 2 is
        // reported removed.
        notifyItemRemoved(fragments.size)
    }


}
