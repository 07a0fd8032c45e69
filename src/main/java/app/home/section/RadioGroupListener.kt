/*
 * Handles checked-change events for four different screens, selected by kind. Kind 0 switches a
 * BeautyViewHolder's tab: it sets the selected index and padding, swaps the adapter data, toggles
 * the empty view, and sends a tab event. Kind 1 scrolls a BrandSortActivity's list to the index
 * stored in the button tag and moves its tab strip. Kind 2 loads a StoreFragment page named by the
 * button tag. Any other kind highlights and applies a skin-type choice in a BestTabFragment.
 */
package app.home.section

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker
import app.analytics.TabTagging
import app.base.BestTabFragment
import app.store.StoreFragment
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity

class RadioGroupListener(private val target: Any, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            // Each button maps to a fixed tab index 0 to 4, stored in selectedTab. An unknown id
            // leaves the previous index and data in place.
            0 -> {
                val vh = target as BeautyViewHolder
                when (checkedId) {
                    R.id.rb_all -> {
                        vh.selectTab(0)
                        vh.selectedTab = 0
                        // Only the "all" tab gets a non-zero value, 20dp; the other tabs pass 0.
                        vh.setTabPadding(0, DisplayUtils.convertDpToPixel(BaseViewHolder.mContext, 20))
                    }
                    R.id.rb_recruiting -> {
                        vh.selectTab(1)
                        vh.selectedTab = 1
                        vh.setTabPadding(1, 0)
                    }
                    R.id.rb_recruit_done -> {
                        vh.selectTab(2)
                        vh.selectedTab = 2
                        vh.setTabPadding(2, 0)
                    }
                    R.id.rb_announcement_of_winning -> {
                        vh.selectTab(3)
                        vh.selectedTab = 3
                        vh.setTabPadding(3, 0)
                    }
                    R.id.rb_register_review -> {
                        vh.selectTab(4)
                        vh.selectedTab = 4
                        vh.setTabPadding(4, 0)
                    }
                }
                // Every tab swaps in its own list. An empty list shows the shared empty view, and
                // any other list hides it.
                if (checkedId == R.id.rb_all) {
                    val items = vh.allItems
                    if (items.size == 0) vh.emptyView.setVisibility(View.VISIBLE) else vh.emptyView.setVisibility(View.GONE)
                    vh.adapter.setData(items)
                } else if (checkedId == R.id.rb_recruiting) {
                    val items = vh.recruitingItems
                    if (items.size == 0) vh.emptyView.setVisibility(View.VISIBLE) else vh.emptyView.setVisibility(View.GONE)
                    vh.adapter.setData(items)
                } else if (checkedId == R.id.rb_recruit_done) {
                    val items = vh.recruitDoneItems
                    if (items.size == 0) vh.emptyView.setVisibility(View.VISIBLE) else vh.emptyView.setVisibility(View.GONE)
                    vh.adapter.setData(items)
                } else if (checkedId == R.id.rb_announcement_of_winning) {
                    val items = vh.winningItems
                    if (items.size == 0) vh.emptyView.setVisibility(View.VISIBLE) else vh.emptyView.setVisibility(View.GONE)
                    vh.adapter.setData(items)
                } else if (checkedId == R.id.rb_register_review) {
                    val items = vh.reviewItems
                    if (items.size == 0) vh.emptyView.setVisibility(View.VISIBLE) else vh.emptyView.setVisibility(View.GONE)
                    vh.adapter.setData(items)
                }
                try {
                    // The tag text comes from the child at selectedTab, so it relies on the
                    // group's children being in tab order; failures are ignored.
                    TabTagging.sendEventTabTagging("이벤트매장_뷰티체험단 서브탭", (((vh.tabGroup.getChildAt(vh.selectedTab)) as RadioButton).getText()).toString())
                } catch (e: Exception) {
                }
            }
            1 -> {
                val activity = target as BrandSortActivity
                try {
                    // The button's tag holds the target list position as text. A missing view or a
                    // non-numeric tag throws, and the catch skips the whole step.
                    val checkedPos = Integer.parseInt(activity.findViewById<View>(checkedId)!!.getTag().toString())
                    EventTracker.sendApClick("[팝업]브랜드전체보기", "[팝업]브랜드전체보기", "[팝업]브랜드전체보기_가나다 색인", "")
                    // The list does not jump while a scroll is already in progress. The tab strip
                    // still moves below.
                    if (!activity.isScrolling) {
                        val layoutManager = activity.binding.recyclerview.getLayoutManager() as LinearLayoutManager
                        // Positions are shifted back by one except at 0; e.g. tag 5 scrolls to 4
                        // with zero offset, and tag 0 stays at 0.
                        layoutManager.scrollToPositionWithOffset(if (checkedPos != 0) checkedPos - 1 else checkedPos, 0)
                    }
                    // The tab strip scrolls to the checked button's child index within rbBrandTab.
                    activity.scrollTabTo(activity.binding.rbBrandTab.indexOfChild(activity.findViewById<View>(checkedId)))
                } catch (e: Exception) {
                }
            }
            2 -> {
                val fragment = target as StoreFragment
                val rb = group.findViewById<RadioButton>(checkedId)!!
                // The tag names the page to load; a button without a tag throws here, since this
                // branch has no catch.
                val pkgName = rb.getTag().toString()
                EventTracker.sendApClick("스토어_매장 소개", "스토어_매장 소개", "스토어_매장 소개_소개 탭 메뉴", rb.getText().toString())
                fragment.loadHtml(pkgName)
            }
            else -> {
                val fragmentobj = target as BestTabFragment
                val binding = fragmentobj.binding!!
                // The child index, not the id, drives the highlight; selectSkinType below receives
                // the raw checked id.
                val rb = binding.lyCategory.rgSkintype.findViewById<View>(checkedId) as RadioButton
                val idx = binding.lyCategory.rgSkintype.indexOfChild(rb)
                BestTabFragment.highlightSelectedRadio(binding.lyCategory.rgSkintype, idx)
                try {
                    TabTagging.sendBestTabTagging("BEST매장_피부고민별 탭", rb.getText().toString())
                } catch (e: Exception) {
                }
                fragmentobj.selectSkinType(checkedId)
            }
        }
    }
}
