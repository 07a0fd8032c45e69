/*
 * ViewPager2 adapter over fragment instances built by the caller; pages appear in the order they
 * are added, and createFragment returns the stored instance itself.
 */
package app.telvirix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PouchFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = arrayListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        this.fragments.add(fragment)
        // The insertion is reported at the new last index; for example, the third fragment added
        // is position 2.
        notifyItemInserted(fragments.size - 1)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
