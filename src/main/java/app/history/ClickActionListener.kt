/*
 * A single click listener whose kind field selects one of four unrelated actions, casting target,
 * extra1 and extra2 to whatever that kind expects. Kind 0 bounces a like button and reports the
 * cancel through BrandListAdapter. Kind 1 dismisses a TimePickerDialog and hands over the selected
 * hour and minute. Kind 2 reports a category rank tab click and updates the corner holder's title.
 * Any other kind selects a tab strip tab and moves its pager. Objects that don't match the kind
 * cause a ClassCastException when the click happens.
 */
package app.history

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.TabTagging
import app.brand.CategoryRankTab
import app.brand.model.BrandProfile
import app.data.EventBus
import app.data.MessageItem
import app.home.view.CornerTabHolder
import app.renbemex.picker.TimePickerDialog
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.PagerSlidingTabStrip
import kotlin.jvm.internal.Ref

/**
 * kind 값에 따라 클릭 동작을 나누어 처리하는 리스너
 */
class ClickActionListener : View.OnClickListener {

    private val target: Any?
    private val extra1: Any?
    private val extra2: Any?
    private val index: Int
    private val kind: Int

    /**
     * The argument order differs from the other constructor: owner becomes extra1 and item becomes
     * extra2.
     */
    constructor(view: TextView?, owner: Any?, index: Int, item: Any?, kind: Int) {
        this.kind = kind
        this.target = view
        this.extra1 = owner
        this.index = index
        this.extra2 = item
    }

    constructor(target: Any?, index: Int, extra1: Any?, extra2: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
        this.extra1 = extra1
        this.extra2 = extra2
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = target as AppCompatTextView
                val listener = extra1 as BrandListAdapter
                val item = extra2 as BrandProfile
                try {
                    // Animation errors are swallowed so that the callback below still runs.
                    view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.ani_image_click_bounce))
                } catch (e: Exception) {
                }
                listener.onClickLikeCancel?.invoke(index, item)
            }
            1 -> {
                val dialog = target as TimePickerDialog
                // The IntRef holders are read at click time, so the dialog receives the last
                // values written into them.
                val lastSelectedHour = extra1 as Ref.IntRef
                val lastSelectedMin = extra2 as Ref.IntRef
                dialog.dismiss()
                dialog.onSetTime?.invoke(index, lastSelectedHour.element, lastSelectedMin.element)
            }
            2 -> {
                val onItemClick = target as ((Int, CategoryRankTab) -> Unit)?
                val item = extra1 as CategoryRankTab
                val holder = extra2 as CornerTabHolder
                onItemClick?.invoke(index, item)
                holder.setCornerMoreTitle(item)
                TabTagging.sendHomeTabTagging("MAIN_카테고리랭킹_[버튼]순위상품더보기", "")
            }
            else -> {
                val tabView = target as TextView?
                val strip = extra1 as PagerSlidingTabStrip
                // A shared debounce flag. A click while it is true still selects the tab but does
                // not move the pager, and the flag resets 350 ms after an accepted click.
                val isClicked = extra2 as Ref.BooleanRef
                try {
                    if (tabView != null) {
                        strip.selectTab(tabView, index)
                    }
                    if (!isClicked.element) {
                        isClicked.element = true
                        if (v != null) {
                            v.postDelayed({ isClicked.element = false }, 350L)
                            // The pager moves only if the adapter has a page at index; for
                            // example, index 3 with a count of 3 is skipped.
                            if (strip.pager!!.adapter != null && strip.pager!!.adapter!!.count > index) {
                                //페이저 클릭되었을때 전달하여 데이터 반영되도록한다.
                                EventBus.getDefault().post(MessageItem("EVENT_ID_PAGER_CLICKED", strip.pager!!.currentItem))
                                // The event is posted before this assignment, so it carries the
                                // page being left.
                                strip.pager!!.currentItem = index
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
