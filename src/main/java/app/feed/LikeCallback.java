/*
 * Handles the server's answer to a like request sent from a product row. On a successful result it
 * animates and fills the heart on the row's holder, marks the product liked and tells the
 * adapter's click listener; an unsuccessful result or a failure leaves everything as it was.
 */
package app.feed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvobex.amorepacificmall.R;

import app.api.ApiCallback;
import app.model2.ApiResult;
import app.sale.model.Product;

public final class LikeCallback implements ApiCallback<ApiResult> {

    public final ProductListAdapter.ProductViewHolder holder;

    public final int position;

    public final Product product;

    public LikeCallback(ProductListAdapter.ProductViewHolder holder, int position, Product product) {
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
                holder.likeButton.setImageResource(R.drawable.ic_heart_sel);
            }

            // Set even when the holder has moved on, so bind draws the filled heart the next time
            // this product's row is shown.
            product.isLike = true;
            // Reports the position captured at bind time, not the holder's current position.
            if (holder.clickListener != null) holder.clickListener.onClickLike(position, product, true);
        }
    }

    @Override
    public void onFailure() {

    }
}
