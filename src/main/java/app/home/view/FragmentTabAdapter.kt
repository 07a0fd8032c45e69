/*
 * Keeps an ordered list of fragments for a ViewPager2 and returns each fragment by its position.
 * Adding a fragment appends it and reports the new last index, while removing drops the last
 * fragment and reports its old index.
 */
package app.home.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size - 1)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getFragment(position: Int): CategoryRankPrdItemFragment {
        return fragments[position] as CategoryRankPrdItemFragment
    }

    fun removeFragment() {
        fragments.removeLast()
        // After removing the last fragment, the size equals that fragment's old index. For
        // example, removing from 3 fragments leaves size 2, which is the removed position.
        notifyItemRemoved(fragments.size)
    }
}
