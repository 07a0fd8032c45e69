/*
 * Shows or hides the recommended product section of the search detail screen depending on a
 * product list, and supplies a like callback for those products.
 */
package app.search2

import android.view.View
import app.sale.model.RecommendProduct
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.api.response.OnlineProdList
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class RecommendProductCoroutine(private val list: OnlineProdList?, private val activity: SearchDetailActivity) {
    fun run() {

        // A null list or an empty product list hides the whole section.
        if (list != null && !CommonUtil.isEmpty(list.products)) {

            activity.recommendLayout.visibility = View.VISIBLE
            activity.recommendTitleView.text = activity.getString(R.string.search_recommend_title)
            // Filling the list is posted to the view's message queue, so it runs after the current
            // pass rather than inside run.
            activity.rvRecommendProduct.post { activity.initRecommendList(list) }

        } else {
            activity.recommendLayout.visibility = View.GONE
        }
    }

    class RecommendLikeHandler(private val activity: SearchDetailActivity) :
        Function2<RecommendProduct, Int, Unit> {
        /**
         * The position argument is unused; only the product is passed to requestLike.
         */
        override fun invoke(product: RecommendProduct, position: Int) {
            activity.requestLike(product)
        }
    }
}
