/*
 * Applies a brand-like result to the adapter: only when the result is non-null, successful and its
 * brandSn maps to a position does the row's like flag change.
 */
package app.home.view

import app.like.BrandLikeResult

class BrandLikeResponseCoroutine(val result: BrandLikeResult?, val viewHolder: HomeMyLikeBrandViewHolder) {
    fun run(){
        if(result != null) {
            if (result.result) {
                val position = viewHolder.brandAdapter?.getItemPosition(result.brandSn)
                if (position != null) {
                    viewHolder.brandAdapter?.changeBrandLikeStatus(position, result.isLike)
                }
            }
        }
    }
}
