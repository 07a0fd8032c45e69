/*
 * Binds a list of products into a recycler where each row is either a category button or a product
 * card, chosen per row by whether prodTypeCode equals "buttontype" ignoring case. setList replaces
 * the contents of one backing list and posts an AdapterRefreshRunnable, and onBindViewHolder reads
 * rows from that same list by position. Both row kinds share one inflated layout, and binding
 * shows one sub-layout and hides the other. A heart tap queues a like or unlike call on the shared
 * ApiCallQueue, and its callback updates the Product's isLike and redraws the heart only if the
 * holder still shows that product.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.api.call.ProductLikeCall;
import app.api.call.ProductLikeCancelCall;
import app.model2.ApiResult;
import app.prefs.PrefHelper;
import app.sale.model.Product;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;
import app.util2.PriceTextHelper;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MainNewProductAdapter extends RecyclerView.Adapter<MainNewProductAdapter.ProductViewHolder>{

    /**
     * Replaced in onCreateViewHolder by the RecyclerView's context, which later binds, detail-page
     * navigation and like callbacks then use.
     */
    public Context context;
    /**
     * Never reassigned, only cleared and refilled, so like callbacks holding this adapter always
     * search the current rows with indexOf.
     */
    public final ArrayList<Product> items = new ArrayList<>();

    public MainNewProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the same product gets a different id after the list
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * An empty list gives 13 without any lookup. onBindViewHolder repeats the buttontype test on
     * its own, and onCreateViewHolder ignores viewType, so both kinds get the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 12 for a button item, 13 for a product item
        return (this.items != null && this.items.size() != 0 && this.items.get(position).prodTypeCode != null && this.items.get(position).prodTypeCode.equalsIgnoreCase("buttontype")) ? 12 : 13;
    }

    /**
     * Copies the given list rather than keeping it, so later changes to the caller's list do not
     * reach the adapter. A null list makes addAll throw after items has already been emptied.
     */
    public void setList(List<Product> list) {
        this.items.clear();
        this.items.addAll(list);
        // new Handler() binds to the calling thread's Looper and throws on a thread without one;
        // that exception is ignored, leaving items replaced but no refresh posted.
        try {
            new Handler().post(new androidx.activity.AdapterRefreshRunnable(this, 15));
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {

        ArrayList<Product> prodts = this.items;
        View view;

        // Holders are reused across both row kinds, so each branch sets the visibility of both
        // sub-layouts rather than only the one it shows.
        if(prodts.get(position).prodTypeCode != null && prodts.get(position).prodTypeCode.equalsIgnoreCase("buttontype")){
            holder.productLayout.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);

            String button_text = prodts.get(position).categoryName;

            holder.goButtonText.setText(button_text);

            String button_id = prodts.get(position).categorySn;
            View v = holder.goButton;
            // The categorySn goes with the view as its tag, since the listener is built from only
            // the adapter and a constant and receives no row data.
            v.setTag(button_id);
            v.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 0), 192));
        } else {
            Product product = prodts.get(position);

            DisplayUtils.setResolutionResizeSpan(context, holder.cardImageView.getLayoutParams(), 2, 40, 8);
            ImageUtils.displayImage(context, product.imgUrl, holder.productImage);
            // A null or empty status counts as on sale. For example, null, "" or "OnSale" shows
            // the overlay and hides the sold-out view, while any other string does the reverse.
            if (TextUtils.isEmpty(product.saleDisplayStatus) || product.saleDisplayStatus.equals("OnSale"))  {
                holder.overlayView.setVisibility(View.VISIBLE);
                holder.soldOutView.setVisibility(View.GONE);
            } else {
                holder.overlayView.setVisibility(View.GONE);
                holder.soldOutView.setVisibility(View.VISIBLE);
            }
            holder.brandNameText.setText(product.brandName);
            holder.brandDescText.setText(product.onlineProdName);
            PriceTextHelper.setPriceText(context, holder.discountRateText, holder.priceText, holder.originalPriceText, product);


            // Both icons are set explicitly because a recycled holder may still show the previous
            // row's heart.
            if (product.isLike) {
                holder.likeButton.setImageResource(R.drawable.ic_heart_sel);
            } else {
                holder.likeButton.setImageResource(R.drawable.ic_heart);
            }
            // A new listener is made on each bind and captures this product and holder, which the
            // callbacks later compare against items to detect recycling.
            holder.likeButton.setOnClickListener(new ProductLikeClickListener(this, product, holder));

            PriceTextHelper.setStarAndReviewLayout(product.reviewCount, product.reviewAverage, holder.starCountText, holder.reviewCountText);
            PriceTextHelper.setBulletFlags(product.flags, holder.tagsLayout);

            // The lambda reads the context field when tapped and the product captured at bind
            // time, so it opens the product bound last to this holder.
            View.OnClickListener _click = v -> {
                NavigationUtils.moveToDetailPage(context, product.onlineProdSn, product.onlineProdCode, product.clickUrl);
            };

            view = holder.productLayout;
            view.setOnClickListener(IMQAOnClickListener.newInstance(_click, 181));
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root the item's root layout_ attributes are dropped, because there is no
        // parent to build layout params from.
        return new ProductViewHolder(inflater.inflate(R.layout.include_main_sub_new_product_item, null));
    }

    /**
     * Looks up the views of both row kinds once, so one holder can be rebound as either a button
     * row or a product row.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder{

        public final ImageView likeButton;
        public final ImageView productImage;
        public final TextView brandNameText;
        public final TextView brandDescText;
        public final TextView priceText;
        public final TextView originalPriceText;
        public final TextView discountRateText;

        public final TextView starCountText;
        public final TextView reviewCountText;

        public final MultiTagView tagsLayout;
        public final LinearLayout productLayout;
        public final View overlayView;
        public final View soldOutView;

        public final View starLayout;
        public final CardView cardImageView;

        public final TextView goButtonText;
        public final View goButton;
        public final LinearLayout buttonLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_prd_img);
            soldOutView = itemView.findViewById(R.id.sold_out);
            likeButton = itemView.findViewById(R.id.iv_like);
            brandNameText = itemView.findViewById(R.id.tv_brand_name);
            brandDescText = itemView.findViewById(R.id.tv_brand_desc);
            originalPriceText = itemView.findViewById(R.id.txtOrigPrice);
            discountRateText = itemView.findViewById(R.id.txtRate);
            priceText = itemView.findViewById(R.id.txtPrice);
            tagsLayout = itemView.findViewById(R.id.flags_layout);
            overlayView = itemView.findViewById(R.id.view_overlay);

            starLayout = itemView.findViewById(R.id.layout_star);
            starCountText = itemView.findViewById(R.id.star_count);
            reviewCountText = itemView.findViewById(R.id.review_count);
            cardImageView = itemView.findViewById(R.id.cardV_img);

            buttonLayout = itemView.findViewById(R.id.layout_button);
            productLayout = itemView.findViewById(R.id.layout_product);
            goButtonText = itemView.findViewById(R.id.tv_go_button);
            goButton = itemView.findViewById(R.id.go_button);
        }
    }

    /**
     * Logged-out users are sent to the login page. Logged-in users queue a cancel call when the
     * product is liked, or a like call otherwise. A product with empty unitProds gets no call at
     * all.
     */
    private final class ProductLikeClickListener implements View.OnClickListener {

        private final MainNewProductAdapter adapter;
        private final Product product;
        private final ProductViewHolder holder;

        private ProductLikeClickListener(MainNewProductAdapter adapter, Product product, ProductViewHolder holder) {

            this.adapter = adapter;
            this.product = product;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {

            // The IMQA start and end events are paired, so each early return ends the event before
            // leaving.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/adapter/MainTabNewProductSubAdapter$1", "onClick");

            // Login state comes from the is_login boolean preference and is false when absent.
            if (PrefHelper.getBooleanPref(adapter.context, "is_login", false)) {
                if (product.isLike) {

                    if (CommonUtil.isEmpty(product.unitProds)) {

                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/MainTabNewProductSubAdapter$1", "onClick");
                        return;
                    }

                    // Only queued here; runNext starts it, and isLike stays unchanged until a
                    // successful response arrives.
                    ApiCallQueue.getInstance().addCall(new ProductLikeCancelCall(adapter.context, product.onlineProdSn, new UnlikeCallback(this)));

                } else {

                    if (CommonUtil.isEmpty(product.unitProds)) {

                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/MainTabNewProductSubAdapter$1", "onClick");
                        return;
                    }

                    ApiCallQueue.getInstance().addCall(new ProductLikeCall(adapter.context, product.onlineProdSn, new LikeCallback(this)));
                }

                // Reached only after one of the two branches queued a call, because the
                // empty-unitProds cases return first.
                ApiCallQueue.getInstance().runNext();

            } else {

                NavigationUtils.moveToLoginPage(adapter.context);
            }

            IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/MainTabNewProductSubAdapter$1", "onClick");
        }

        /**
         * On success it clears isLike even when the row is off screen, so the next bind draws the
         * empty heart. A false result or onFailure leaves both state and icon unchanged.
         */
        private final class UnlikeCallback implements ApiCallback<ApiResult> {

            private final ProductLikeClickListener listener;

            private UnlikeCallback(ProductLikeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(ApiResult result) {
                if (result.result) {
                    // Example: the tap was on row 3 and the holder now shows row 7, so
                    // getAdapterPosition gives 7 while indexOf gives 3; only the model changes and
                    // the icon is left alone.
                    listener.product.isLike = false;
                    // A holder recycled for another row before the answer keeps that row's heart.
                    if (listener.holder.getAdapterPosition() != listener.adapter.items.indexOf(listener.product)) {
                        return;
                    }
                    Animation animation = AnimationUtils.loadAnimation(listener.adapter.context, R.anim.ani_image_click_bounce);
                    listener.holder.likeButton.startAnimation(animation);
                    listener.holder.likeButton.setImageResource(R.drawable.ic_heart);
                }
            }

            @Override
            public void onFailure() {

            }
        }

        /**
         * Mirrors UnlikeCallback with isLike set to true and the filled heart. Again the model is
         * updated before the position check.
         */
        private final class LikeCallback implements ApiCallback<ApiResult> {

            private final ProductLikeClickListener listener;

            private LikeCallback(ProductLikeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponse(ApiResult result) {
                if (result.result) {
                    listener.product.isLike = true;
                    // A holder recycled for another row before the answer keeps that row's heart.
                    if (listener.holder.getAdapterPosition() != listener.adapter.items.indexOf(listener.product)) {
                        return;
                    }
                    Animation animation = AnimationUtils.loadAnimation(listener.adapter.context, R.anim.ani_image_click_bounce);
                    listener.holder.likeButton.startAnimation(animation);
                    listener.holder.likeButton.setImageResource(R.drawable.ic_heart_sel);
                }
            }

            /**
             * A failure leaves isLike and the icon as they were, so the next tap sends the same
             * kind of call again.
             */
            @Override
            public void onFailure() {

            }
        }
    }
}
