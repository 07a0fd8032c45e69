/*
 * Handles check changes for two radio groups of the sale tab fragment, chosen by type: 0 is the
 * category group and any other value is the sub menu group. Both paths show progress, request
 * product data from offset 0 and send a tagging event. They share the fragment's isLoading flag,
 * so a sub menu selection followed by a category check change requests only once.
 */
package app.sale

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.analytics.TabTagging
import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment

class CategoryCheckListener(
    private val fragment: SaleTabFragment,
    private val type: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            0 -> {
                val radioButton = fragment._binding!!.rgCategory.findViewById<RadioButton>(checkedId)!!
                fragment.categorySn = radioButton.tag.toString()

                // a sub menu change already requested the data, so skip once
                if (!fragment.isLoading) {
                    fragment.showProgressDialog()
                    fragment.requestProductData(0)
                } else {
                    fragment.isLoading = false
                }

                try {
                    TabTagging.sendSaleTabTagging(
                        "세일매장_카테고리탭",
                        radioButton.text.toString()
                    )
                } catch (ignore: Exception) {
                }
            }

            // 세일매장 서브 메뉴 선택
            else -> {
                // Set before the category selection is reset, so a category check change that
                // follows is skipped by the type 0 branch, which then clears the flag.
                fragment.isLoading = true

                // Scrolls back to the category bar only when the sticky layout reports a positive
                // sticky offset.
                if (fragment._binding!!.stickyLayout.stickyY > 0) {
                    fragment._binding!!.stickyLayout.scrollToChild(fragment._binding!!.lyCategory)
                }
                // Any exception in this block is swallowed, so the steps after the failing one are
                // skipped.
                try {
                    val curSubMenuType = fragment.onSaleTabChecked(checkedId)
                    fragment.resetCategorySelection()
                    fragment.setupSortFilter(curSubMenuType)
                    fragment.showProgressDialog()
                    fragment.requestProductData(0)

                    //tagging
                    TabTagging.sendSaleTabTagging(
                        "세일매장_서브탭",
                        (fragment._binding!!.lyCategory.findViewById<View>(checkedId) as RadioButton).text.toString()
                    )
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
