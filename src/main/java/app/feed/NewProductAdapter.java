/*
 * Binds a fixed list of Product items into cards showing brand, product name, price, review stars,
 * flags, an image, a sold-out or overlay cover, and a like heart. Each bind gives the card a
 * ProductClickListener and the heart a SearchItemClickListener, both wrapped by
 * IMQAOnClickListener. LikeCallback and LikeCancelCallback handle like API results. On success
 * they set the product's isLike flag, and they update the heart only if the holder still shows
 * that same product. The products list is final, so the adapter never swaps its data.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import app.api.ApiCallback;
import app.model2.ApiResult;
import app.sale.model.Product;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;
import app.util2.ImageUtils;
import app.util2.PriceTextHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

public final class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.ProductViewHolder> {
    /**
     * Not final because onCreateViewHolder replaces it with the parent's context.
     */
    public Context context;
    public final List<Product> products;
    public String tagAction;


    public NewProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return products == null ? 0 : products.size();
    }


    public void setTagAction(String tagAction) {
        this.tagAction = tagAction;
    }


    @Override
    public void onBindViewHolder(NewProductAdapter.ProductViewHolder holder, int position) {
        // Throws if position is outside products, so the list must not shrink without the adapter
        // being notified.
        Product product = products.get(position);
        PriceTextHelper.setStarAndReviewLayout(product.reviewCount, product.reviewAverage, holder.starCount, holder.reviewCount);
        PriceTextHelper.setBulletFlags(product.flags, holder.tagLayout);
        TextView brandNameView = holder.brandName;
        String brandName = product.brandName;
        brandNameView.setText(brandName);
        TextView brandDescView = holder.brandDesc;
        String onlineProdName = product.onlineProdName;
        brandDescView.setText(onlineProdName);
        TextView rateView = holder.rateText;
        TextView priceView = holder.price;
        TextView originalPriceView = holder.originalPrice;
        // Fills the rate, price and original price views from the product's price fields.
        PriceTextHelper.setPriceText(context, rateView, priceView, originalPriceView, product);
        ImageUtils.displayImage(this.context, product.imgUrl, holder.productImage);
        // A null or empty status counts as on sale and shows the overlay. Any other non-empty
        // value besides "OnSale" shows the sold-out cover. Both visibilities are set on every bind
        // because holders are recycled, so a reused sold-out card would otherwise keep its cover.
        if(!TextUtils.isEmpty(product.saleDisplayStatus) && !product.saleDisplayStatus.equals("OnSale")) {
            holder.soldOutView.setVisibility(View.VISIBLE);
            holder.overlayView.setVisibility(View.GONE);
        } else {
            holder.overlayView.setVisibility(View.VISIBLE);
            holder.soldOutView.setVisibility(View.GONE);
        }

        LinearLayout productLayout = holder.productLayout;
        // A new listener is built on each bind so that it captures the product now shown at this
        // position, not one from an earlier bind.
        ProductClickListener productClick = new ProductClickListener(0, this, product);
        productLayout.setOnClickListener(IMQAOnClickListener.newInstance(productClick, 84));
        boolean isLike = product.isLike;
        ImageView likeView = holder.likeButton;
        // The heart is redrawn from isLike on every bind, so a change a callback made while the
        // holder showed another product appears on the next bind.
        if(isLike) {
            likeView.setImageResource(R.drawable.ic_heart_sel);
        } else {
            likeView.setImageResource(R.drawable.ic_heart);
        }

        ImageView likeButton = holder.likeButton;
        // The heart listener receives the adapter, the holder and the product, the same three
        // values the like callbacks take.
        View.OnClickListener likeClick = IMQAOnClickListener.newInstance(new SearchItemClickListener(this, 0, product, holder), 96);
        likeButton.setOnClickListener(likeClick);
    }


    @Override
    public NewProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null root drops the layout attributes on the item's root element.
        View view = inflater.inflate(R.layout.include_main_sub_new_product_item, null);
        return new NewProductAdapter.ProductViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView productImage;
        public final TextView brandName;
        public final TextView brandDesc;
        public final TextView price;
        public final TextView originalPrice;
        public final LinearLayout productLayout;
        public final MultiTagView tagLayout;
        public final View overlayView;
        public final View soldOutView;
        public final TextView rateText;
        public final View starLayout;
        public final TextView starCount;
        public final TextView reviewCount;
        public final ImageView likeButton;


        public ProductViewHolder(View view) {
            super(view);
            this.productImage = (ImageView)view.findViewById(R.id.iv_prd_img);
            this.brandName = (TextView)view.findViewById(R.id.tv_brand_name);
            this.brandDesc = (TextView)view.findViewById(R.id.tv_brand_desc);
            this.originalPrice = (TextView)view.findViewById(R.id.txtOrigPrice);
            this.price = (TextView)view.findViewById(R.id.txtPrice);
            this.productLayout = (LinearLayout)view.findViewById(R.id.layout_product);
            // Looked up through itemView, which is the same view passed to super.
            this.tagLayout = (MultiTagView)this.itemView.findViewById(R.id.flags_layout);
            this.overlayView = this.itemView.findViewById(R.id.view_overlay);
            this.soldOutView = view.findViewById(R.id.sold_out);
            this.rateText = (TextView)view.findViewById(R.id.txtRate);
            this.starLayout = view.findViewById(R.id.layout_star);
            this.starCount = (TextView)view.findViewById(R.id.star_count);
            this.reviewCount = (TextView)view.findViewById(R.id.review_count);
            this.likeButton = (ImageView)view.findViewById(R.id.iv_like);
        }
    }

    public static final class LikeCallback implements ApiCallback<ApiResult> {
        public void onResponse(ApiResult result) {
            // Only a true result changes anything. A false result leaves the flag and the heart as
            // they were.
            if(result.result) {
                NewProductAdapter.ProductViewHolder viewHolder = holder;
                // The model is updated before the position check, so the product stays correct
                // even if its row is no longer on screen.
                product.isLike = true;
                int pos = viewHolder.getAdapterPosition();
                // Skips the animation when the holder is detached (NO_POSITION) or now shows a
                // different Product instance. For example, if the holder was rebound to position 7
                // for another product, products.get(7) != product, and only the model flag
                // changes.
                if(pos == RecyclerView.NO_POSITION || adapter.products.get(pos) != product) {
                    return;
                }
                viewHolder.likeButton.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.ani_image_click_bounce));
                viewHolder.likeButton.setImageResource(R.drawable.ic_heart_sel);
            }
        }

        /**
         * A failed request leaves isLike and the heart unchanged.
         */
        public void onFailure() {
        }

        public final NewProductAdapter adapter;
        public final NewProductAdapter.ProductViewHolder holder;
        public final Product product;
        public LikeCallback(NewProductAdapter adapter, NewProductAdapter.ProductViewHolder holder, Product product) {
            super();
            this.adapter = adapter;
            this.holder = holder;
            this.product = product;
        }
    }

    public static final class LikeCancelCallback implements ApiCallback<ApiResult> {
        public void onResponse(ApiResult result) {
            if(result.result) {
                NewProductAdapter.ProductViewHolder viewHolder = holder;
                // Mirrors LikeCallback but clears the flag and restores the empty heart, under the
                // same check that the holder still shows this product.
                product.isLike = false;
                int pos = viewHolder.getAdapterPosition();
                if(pos == RecyclerView.NO_POSITION || adapter.products.get(pos) != product) {
                    return;
                }
                viewHolder.likeButton.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.ani_image_click_bounce));
                viewHolder.likeButton.setImageResource(R.drawable.ic_heart);
            }
        }

        public void onFailure() {
        }

        public final NewProductAdapter adapter;
        public final NewProductAdapter.ProductViewHolder holder;
        public final Product product;
        public LikeCancelCallback(NewProductAdapter adapter, NewProductAdapter.ProductViewHolder holder, Product product) {
            super();
            this.adapter = adapter;
            this.holder = holder;
            this.product = product;
        }
    }
}
