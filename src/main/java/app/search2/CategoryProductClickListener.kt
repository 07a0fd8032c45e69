/*
 * Forwards product taps on the category list to the activity's tagging, with a fixed label and
 * empty detail; like taps are ignored.
 */
package app.search2

import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

import app.feed.ProductListAdapter
import app.sale.model.Product

class CategoryProductClickListener(private val activity: CategoryActivity) : ProductListAdapter.ProductClickListener {

    override fun onClickLike(position: Int, item: Product, isLike: Boolean) {
        // not use
    }

    override fun onClickProduct(item: Product, position: Int) {
        activity.sendCategoryTagging( "카테고리_상품", "")
    }
}
