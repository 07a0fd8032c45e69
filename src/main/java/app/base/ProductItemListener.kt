/*
 * Reacts to a product tap only with a tagging event. The item and position are not used, and like
 * taps do nothing.
 */
package app.base

import app.analytics.TabTagging
import app.feed.ProductListAdapter
import app.sale.model.Product

class ProductItemListener : ProductListAdapter.ProductClickListener {

  override fun onClickProduct(item: Product, position: Int) {
    TabTagging.sendPacificShopTabTagging("퍼시픽샵_상품", "")
  }

  override fun onClickLike(position: Int, item: Product, isLiked: Boolean) {}
}
