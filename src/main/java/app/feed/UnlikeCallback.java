/*
 * Handles the server's answer to a like-cancel request. On a successful result it animates the
 * heart back to the empty icon if the holder still shows the same row, clears the product's like
 * flag and reports false to the adapter's click listener; an unsuccessful result or a failure
 * changes nothing.
 */
package app.feed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvobex.amorepacificmall.R;

import app.api.ApiCallback;
import app.model2.ApiResult;
import app.sale.model.Product;

public final class UnlikeCallback implements ApiCallback<ApiResult> {

    public final ProductListAdapter.ProductViewHolder holder;

    public final int position;

    public final Product product;

    public UnlikeCallback(ProductListAdapter.ProductViewHolder holder, int position, Product product) {
        this.holder = holder;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onResponse(ApiResult response) {
        if (response.result) {
            // A holder recycled for another row before the answer keeps that row's heart.
            if (holder.getAdapterPosition() == position) {
                Animation animation = AnimationUtils.loadAnimation(ProductListAdapter.ProductViewHolder.appContext, R.anim.ani_image_click_bounce);
                holder.likeButton.startAnimation(animation);
                holder.likeButton.setImageResource(R.drawable.ic_heart);
            }

            // Cleared even when the holder has moved on, so the next bind of this product draws
            // the empty heart from item.isLike.
            product.isLike = false;
            if (holder.clickListener != null) holder.clickListener.onClickLike(position, product, false);
        }
    }

    @Override
    public void onFailure() {

    }
}
