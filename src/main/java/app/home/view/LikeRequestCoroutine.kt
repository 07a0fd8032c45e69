/*
 * Asks the view model to toggle a product's like: a null or false isLike sends true.
 */
package app.home.view

import app.brand.OnlineProduct

// 관심 상품 좋아요 처리
class LikeRequestCoroutine(
    private val fragment: CategoryRankPrdItemFragment,
    private val item: OnlineProduct
) {

    fun execute()  {


        fragment.viewModel?.requestProductLike(fragment.activityContext, item.onlineProdSn, (item.isLike == true).not()) // 요청


    }

}
