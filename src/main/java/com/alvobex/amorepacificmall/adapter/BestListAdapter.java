/*
 * RecyclerView adapter for a ranked product list that shows a single placeholder row while there
 * is no data. setListData stores the list and a ContentsType, then posts notifyDataSetChanged
 * through a Handler. getItemCount, getItemViewType and onBindViewHolder all branch on whether
 * items is empty, which picks the empty layout or the product layout. ProductViewHolder looks up
 * its child views only for the normal type and fills them in bind, where it attaches
 * LikeClickListener and DetailClickListener. Those listeners reach back to the adapter through
 * getOwnerAdapter to read the ContentsType.
 */
package com.alvobex.amorepacificmall.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

import app.sale.model.Product;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.ImageUtils;
import app.util2.PriceTextHelper;

import app.ui.ViewInflater;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.NumberFormat;
import java.util.List;

public final class BestListAdapter extends RecyclerView.Adapter<BestListAdapter.ProductViewHolder> {
    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder and in the holder
     * constructor; within this class the values are only compared against each other.
     */
    private enum ViewType {
        EMPTY(11),
        NORMAL(13);

        private int type;

        ViewType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * Says which list is being shown; DetailClickListener reads it to choose the tagging label
     * sent on a row tap.
     */
    public enum ContentsType {
        CATEGORY,
        SKINTYPE
    }

    public List<Product> items;
    public final Context context;
    /**
     * Stays -1 until a holder is attached; after that it holds the layout position of the most
     * recently attached holder, which is not necessarily the topmost visible row.
     */
    public int listPosition = -1;
    public ContentsType contentsType = ContentsType.CATEGORY;

    public BestListAdapter(Context context) {
        this.context = context;
    }

    public void setContentsType(ContentsType contentsType) {
        this.contentsType = contentsType;
    }

    public ContentsType getContentsType() {
        return contentsType;
    }

    /**
     * Both fields are assigned at once, but the refresh is posted, so RecyclerView is told of the
     * change on a later pass of the looper. new Handler() binds to the calling thread's Looper and
     * throws on a thread without one; that exception goes to Crashlytics instead of propagating,
     * and then no refresh is posted.
     */
    public void setListData(List<Product> items, ContentsType contentsType) {
        this.contentsType = contentsType;
        this.items = items;
        try {
            new Handler().post(() -> BestListAdapter.this.notifyDataSetChanged());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Default empty view is 1
        int itemCount = 1;

        // When CommonUtil.isEmpty reports the list empty, the count stays 1 for the placeholder
        // row; seven products give seven rows with no extra row.
        if (!CommonUtil.isEmpty(items)) {
            itemCount = items.size();
        }

        return itemCount;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType comes from getItemViewType; any code other than EMPTY gets the product layout.
        if (viewType == ViewType.EMPTY.getType()) {
            view = ViewInflater.inflate(parent, R.layout.best_empty_view, parent, false);
        } else {
            view = ViewInflater.inflate(parent, R.layout.layout_best_product_list_two, parent, false);
        }

        return new ProductViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Passing null makes bind a no-op, so the placeholder row never touches the product views,
        // which are null in an empty-type holder.
        if (CommonUtil.isEmpty(this.items)) {
            holder.bind(context, null, position);
        } else {
            holder.bind(context, this.items, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // At any moment every position has the same type, because the choice depends only on the
        // list and not on the position.
        return (CommonUtil.isEmpty(this.items)) ? ViewType.EMPTY.getType() : ViewType.NORMAL.getType();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public void onViewAttachedToWindow(ProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getLayoutPosition reflects the latest layout pass for this holder, so the value follows
        // whichever row attached last.
        listPosition = holder.getLayoutPosition();
    }

    public int getListPosition() {
        return listPosition;
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public View wholeLayout;
        public CardView cardView;
        public ImageView productImage;
        public ImageView likeButton;
        public View soldOutView;
        public TextView brandName;
        public TextView rankText;
        public TextView brandDesc;
        public View starLayout;
        public TextView starCountText;
        public TextView reviewCountText;
        public TextView rateText;
        public TextView priceText;
        public TextView origPriceText;
        public View overlayView;
        public MultiTagView flagsLayout;

        public ProductViewHolder(View view, int viewType) {
            super(view);

            // Only normal rows look up child views; in an empty-type holder every field below
            // stays null, which is safe only because onBindViewHolder passes null items when the
            // list is empty.
            if (viewType == ViewType.NORMAL.getType()) {
                wholeLayout = view.findViewById(R.id.layout_whole);
                cardView = (CardView) view.findViewById(R.id.cardV_img);
                productImage = (ImageView) view.findViewById(R.id.iv_prd_img);
                likeButton = (ImageView) view.findViewById(R.id.iv_like);
                soldOutView = view.findViewById(R.id.sold_out);
                brandName = (TextView) view.findViewById(R.id.tv_brand_name);
                brandDesc = (TextView) view.findViewById(R.id.tv_brand_desc);
                rateText = (TextView) view.findViewById(R.id.txtRate);
                priceText = (TextView) view.findViewById(R.id.txtPrice);
                origPriceText = (TextView) view.findViewById(R.id.txtOrigPrice);
                overlayView = view.findViewById(R.id.view_overlay);
                flagsLayout = (MultiTagView) view.findViewById(R.id.flags_layout);
                starLayout = view.findViewById(R.id.layout_star);
                // The star and review counts are searched inside layout_star rather than the whole
                // row.
                starCountText = (TextView) starLayout.findViewById(R.id.star_count);
                reviewCountText = (TextView) starLayout.findViewById(R.id.review_count);
                rankText = (TextView) view.findViewById(R.id.tv_rank);
            }
        }

        // The adapter this holder belongs to
        public BestListAdapter getOwnerAdapter() {
            return BestListAdapter.this;
        }

        /**
         * Does nothing when items or the product at position is null; otherwise it resets every
         * view from the product, which matters because holders are reused across rows.
         */
        public void bind(Context ctx, List<Product> items, int position) {
            if (items != null) {
                final Product item = items.get(position);

                if (item != null) {
                    // Set rank
                    int itemPosition = position;
                    // The rank is position + 1 padded to at least two digits: position 0 shows
                    // "01", position 11 shows "12", and position 99 shows "100", since the minimum
                    // does not cap the length.
                    NumberFormat formatter = NumberFormat.getIntegerInstance();
                    formatter.setMinimumIntegerDigits(2);
                    String positionText = formatter.format(itemPosition + 1);
                    rankText.setText(positionText);

                    // Set brand name
                    if (!TextUtils.isEmpty(item.brandName)) {
                        brandName.setText(item.brandName);
                    } else {
                        // The empty text is set explicitly so that a reused holder does not keep
                        // the previous product's brand; the description below follows the same
                        // rule.
                        brandName.setText("");
                    }

                    // Set brand desc
                    if (!TextUtils.isEmpty(item.onlineProdName)) {
                        brandDesc.setText(item.onlineProdName);
                    } else {
                        brandDesc.setText("");
                    }

                    // Set review
                    PriceTextHelper.setStarAndReviewLayout(item.reviewCount, item.reviewAverage, starCountText, reviewCountText);

                    // Set rate & price
                    PriceTextHelper.setPriceText(ctx, rateText, priceText, origPriceText, item);

                    // Set like
                    boolean isLike = item.isLike;

                    // The icon shows isLike as it was at bind time; LikeClickListener later flips
                    // both the icon and item.isLike after a successful call.
                    if (isLike) {
                        likeButton.setImageResource(R.drawable.ic_heart_sel);
                    } else {
                        likeButton.setImageResource(R.drawable.ic_heart);
                    }

                    // Set flags
                    PriceTextHelper.setBulletFlags(item.flags, flagsLayout);

                    // Set resolution
                    DisplayUtils.setResolutionResizeSpan(ctx, cardView.getLayoutParams(), 2, 40, 8);

                    // Set image
                    ImageUtils.displayImage(ctx, item.imgUrl, productImage, R.drawable.placeholder);

                    // Set sold out
                    if (!TextUtils.isEmpty(item.saleDisplayStatus) && !item.saleDisplayStatus.equals("OnSale")) {
                        // Any non-empty status other than "OnSale" shows the sold-out view and
                        // hides the overlay, and an empty status counts as on sale; after each
                        // bind exactly one of the two views is visible.
                        soldOutView.setVisibility(View.VISIBLE);
                        overlayView.setVisibility(View.GONE);
                    } else {
                        overlayView.setVisibility(View.VISIBLE);
                        soldOutView.setVisibility(View.GONE);
                    }

                    // Set events
                    likeButton.setOnClickListener(new LikeClickListener(this, ctx, item));
                    // The listeners are replaced on every bind, so they capture the product now
                    // shown in this row and not one bound earlier.
                    itemView.setOnClickListener(new DetailClickListener(this, ctx, item));
                }
            }
        }
    }
}
