/*
 * Scrolls ModuleListFragment's list to a named section in three posted steps. Step 0 folds the
 * header and schedules step 1 and, 100 ms later, step 2. Step 1 jumps to a fixed position, and
 * step 2 fine-tunes the offset using the first visible child that has a title.
 */
package app.base

import android.view.View
import com.alvobex.amorepacificmall.R
import app.util2.DisplayUtils

class ScrollToModuleRunnable(
    private val mFragment: ModuleListFragment,
    private val mModuleName: String,
    private val mAction: Int
) : Runnable {

    override fun run() {
        when (mAction) {
            0 -> {
                // Folding the header first means the positions measured in step 2 come from the
                // collapsed layout.
                mFragment.foldHeaderView()
                mFragment.binding!!.listView.post(
                    ScrollToModuleRunnable(mFragment, mModuleName, 1))
                mFragment.binding!!.listView.postDelayed(
                    ScrollToModuleRunnable(mFragment, mModuleName, 2), 100)
            }

            1 -> {
                val layoutManager = mFragment.binding!!.listView
                // Each known name maps to a fixed adapter position; any other name falls back to
                // position 0.
                when (mModuleName) {
                    "beautyTester" -> layoutManager.scrollToPosition(1)
                    "magazineList" -> layoutManager.scrollToPosition(2)
                    "ongoingList" -> layoutManager.scrollToPosition(3)
                    else -> layoutManager.scrollToPosition(0)
                }
            }

            else -> {
                var i = 0
                while (i < mFragment.binding!!.listView.childCount) {
                    // For "monthList" the fine adjustment is skipped and only the state is
                    // cleared.
                    if (mModuleName == "monthList") break
                    val childView = mFragment.binding!!.listView.getChildAt(i)
                    if (childView.findViewById<View>(R.id.tv_title) != null) {
                        val listView = mFragment.binding!!.listView
                        val parentRect = ModuleListFragment.getScreenRect(listView)
                        val childRect  = ModuleListFragment.getScreenRect(childView)
                        // With the list top at 200, the child top at 500 and scrollY 0, the value
                        // is -300, so the list scrolls up 300 pixels minus 10 dp, leaving the
                        // child 10 dp below the list's top.
                        val headerHeight = parentRect.top -
                            (listView.getScrollY() + childRect.top)

                        mFragment.binding!!.listView.smoothScrollBy(0,
                            -headerHeight - DisplayUtils.convertDpToPixel(mFragment.mContext, 10))
                        break
                    }
                    i++
                }
                // Clearing the handler marks the scroll request as finished.
                mFragment.scrollToModuleHandler = null
            }
        }
    }
}
