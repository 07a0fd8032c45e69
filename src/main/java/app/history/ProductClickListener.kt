/*
 * Forwards clicks from the liked-products list to the fragment's shared view model and sends a
 * tagging event labelled with the product name and code joined by an underscore. A like click then
 * asks the view model to update the cancel view for that position. A product click calls
 * setRequestNeed before it tags.
 */
package app.history

import app.feed.ProductListAdapter
import app.sale.model.Product

class ProductClickListener(private val fragment: LikeProductFragment) : ProductListAdapter.ProductClickListener {

    /**
     * 좋아요 버튼 클릭
     *
     */
    override fun onClickLike(position: Int, item: Product, isSelect: Boolean) {
        /**
         * 쇼핑히스토리 > 좋아요, 상품 좋아요 해제 태깅
         */
        fragment.viewModel.sendMyHistoryTagging(
            "쇼핑히스토리_[좋아요]상품좋아요해제",
            "${item.onlineProdName}_${item.onlineProdCode}"
        )

        fragment.viewModel.updateProductLikeCancelView(
            fragment.requireContext(),
            position,
            item,
            isSelect
        )
    }

    //상품 상세 이동
    override fun onClickProduct(item: Product, position: Int) {
        /**
         * 쇼핑히스토리 > 좋아요, 상품 상세 이동 태깅
         */
        fragment.viewModel.setRequestNeed()
        fragment.viewModel.sendMyHistoryTagging(
            "쇼핑히스토리_[좋아요]상품상세이동",
            "${item.onlineProdName}_${item.onlineProdCode}"
        )
    }

}
