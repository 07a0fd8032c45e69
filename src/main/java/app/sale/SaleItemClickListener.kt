/*
 * Routes a click on a sale product row to one of the holder's callbacks. Kind 0 passes the
 * product's brand name and free-gift list to giftProductClick, and any other kind passes the
 * product and row position to likeClick.
 */
package app.sale

import android.view.View
import app.sale.model.Product

class SaleItemClickListener(holder: SaleProductAdapter.ProductViewHolder, product: Product, kind: Int) : View.OnClickListener {
    private val holder: SaleProductAdapter.ProductViewHolder
    private val product: Product
    private val kind: Int


    override fun onClick(view: View) {
        when (kind) {
            0 -> if (holder.giftProductClick != null) {
                holder.giftProductClick?.let {
                    it.invoke(
                        product.brandName,
                        product.awardFreeGifts
                    )
                }
            }

            else -> if (holder.likeClick != null) {
                // bindingAdapterPosition is read at click time rather than bind time, so it
                // follows later moves of the row.
                holder.likeClick?.let { it.invoke(product, holder.bindingAdapterPosition) }
            }
        }
    }

    init {
        this.holder = holder
        this.product = product
        this.kind = kind
    }
}
