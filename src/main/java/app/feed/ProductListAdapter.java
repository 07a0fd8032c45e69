/*
 * RecyclerView adapter that shows products, or a single placeholder row with an empty-result
 * message when the list is empty. getItemViewType picks a layout code, newInstance inflates it,
 * and the static bind fills texts, price, heart and sold-out state and attaches
 * ProductItemClickListener instances. setListData swaps the list on the main loop, and the static
 * appContext captured when holders are created is shared with the like callbacks and
 * SearchEmptyClickListener.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

import app.prefs.PrefHelper;
import app.sale.model.Product;
import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;
import app.util2.PriceTextHelper;
import app.ui.ViewInflater;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> implements View.OnClickListener {

    /**
     * Only PRODUCT_TYPE_LIKE is tested in this adapter: it picks the like-history empty layout and
     * skips filling the empty message.
     */
    public static final int PRODUCT_TYPE_PACIFIC = 0;
    public static final int PRODUCT_TYPE_SEARCH = 1;
    public static final int PRODUCT_TYPE_CATEGORY = 2;
    public static final int PRODUCT_TYPE_BRAND = 3;
    public static final int PRODUCT_TYPE_LIKE = 4;

    public final Context context;
    public List<Product> items;
    public ProductClickListener clickListener;
    public int productType;
    public boolean showFlags = false;
    public int itemCount;

    /**
     * These keywords feed only the empty-list placeholder: keyword is highlighted, brandKeyword
     * chooses the brand layout, and searchKeyword labels its button.
     */
    public final String keyword = "";
    public final String searchKeyword = "";
    public final String brandKeyword = "";
    /**
     * When true, the plain empty message gets a 26dp bottom margin instead of 100dp.
     */
    public boolean compactLayout = false;
    /**
     * Adapter position of the most recently attached holder; -1 until one is attached.
     */
    public int listPosition = -1;
    
    // RecyclerView 메소드 //

    @Override
    public int getItemViewType(int position) {
        // Empty list: 111 for the like type, otherwise 10 when a brand keyword is set and 11 when
        // not. A non-empty list gives 13 for every row, which newInstance inflates as the
        // two-column item.
        return CommonUtil.isEmpty(items) ?
                productType == PRODUCT_TYPE_LIKE ? 111:
                        !HangulUtils.isEmpty(brandKeyword) ? 10 : 11 : 13;
    }

    // 새로운 뷰 홀더 생성
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder holder = ProductViewHolder.newInstance(parent, viewType);
        // Each holder keeps the listener current at its creation; the adapter's setter does not
        // update holders that already exist.
        holder.setOnClickProductListener(clickListener);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(ProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's position
        // is pending, and that value is stored as is.
        int newListPosition = holder.getAdapterPosition();

        listPosition = newListPosition;

    }

    // View 값
    @Override
    public void onBindViewHolder(ProductListAdapter.ProductViewHolder holder, int position) {
        // The placeholder row (getItemCount gives 1 for an empty list) is bound with a null item
        // and the adapter's keywords; the viewType argument is not read on that path.
        if(CommonUtil.isEmpty(items)) {
            ProductViewHolder.bind(holder, context, position, 0, productType, showFlags, null, compactLayout, keyword, brandKeyword, searchKeyword);
        } else if(!CommonUtil.isEmpty(items)) {
            Product item = items.get(position);
            // Product rows pass 13 so bind resizes the image, and blank keywords because keywords
            // matter only for the empty message.
            ProductViewHolder.bind(holder, context, position, 13, productType, showFlags, item, compactLayout, "", "", "");
        }
    }

    // 데이터 개수 리턴
    @Override
    public int getItemCount() {
        // null gives 0 rows, an empty list 1 placeholder row, otherwise one row per product; e.g.
        // 7 products give 7.
        if(items != null) {
            if(items.size() == 0) {
                itemCount = 1;
            } else {
                itemCount = items.size();
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row slot rather than a particular product.
        return position;
    }

    public ProductListAdapter(Context context, int productType) {
        this.context = context;
        this.productType = productType;
    }

    public ProductListAdapter(Context context, int productType, boolean showFlags) {
        this.context = context;
        this.productType = productType;
        this.showFlags = showFlags;
    }

    @Override
    public void onClick(View v) {
        // Starts and immediately ends a monitoring event named after this class's onClick; no
        // other action is taken.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/amorepacificmall/adapter/ProductListAdapter", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/amorepacificmall/adapter/ProductListAdapter", "onClick");
    }

    public interface ProductClickListener {
        void onClickProduct(Product item, int position);

        void onClickLike(int position, Product item, boolean isLiked);
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Overwritten by every newInstance with the parent's context and read by highlightKeyword,
         * the empty-message code, the like callbacks and SearchEmptyClickListener, so it is null
         * until the first holder is created.
         */
        public static Context appContext;

        public View overlayView;

        public ImageView productImage;

        public ImageView likeButton;

        public View soldOutView;

        public TextView brandNameView;

        public TextView brandDescView;

        public TextView rateView;

        public TextView priceView;

        public TextView origPriceView;

        public MultiTagView flagsLayout;

        public View starLayout;

        public TextView starCountView;

        public TextView reviewCountView;

        public TextView noDataView;

        public TextView noDataBrandView;

        public TextView goButtonText;

        public LinearLayout goButtonLayout;

        /**
         * Set from the adapter's listener in onCreateViewHolder; ProductItemClickListener and the
         * like callbacks read it at click or answer time.
         */
        public ProductClickListener clickListener;

        /**
         * A non-null item fills a product row and needs a holder built as type 12 or 13, whose
         * product views the constructor looks up; a null item fills the empty placeholder.
         */
        public static void bind(ProductViewHolder holder, Context context, int position, int viewType, int productType, boolean showFlags, Product item, boolean compactLayout, String keyword, String brandKeyword, String searchKeyword) {
            if (item != null) {
                holder.brandNameView.setText(TextUtils.isEmpty(item.brandName) ? "" : item.brandName);
                holder.brandDescView.setText(TextUtils.isEmpty(item.onlineProdName) ? "" : item.onlineProdName);


                PriceTextHelper.setStarAndReviewLayout(item.reviewCount, item.reviewAverage, holder.starCountView, holder.reviewCountView);
                PriceTextHelper.setPriceText(context, holder.rateView, holder.priceView, holder.origPriceView, item);
                if (item.isLike) {
                    holder.likeButton.setImageResource(R.drawable.ic_heart_sel);
                } else {
                    holder.likeButton.setImageResource(R.drawable.ic_heart);
                }
                PriceTextHelper.setBulletFlags(item.flags, holder.flagsLayout, showFlags);

                ImageView img = holder.productImage;
                if(viewType == 13) DisplayUtils.setResolutionResizeSpan(context, img.getLayoutParams(), 2, 40, 8);
                ImageUtils.displayImage(context, item.imgUrl, img, -1);

                // A missing or empty status counts as on sale; any value other than "OnSale" shows
                // the sold-out view and hides the overlay.
                if(!TextUtils.isEmpty(item.saleDisplayStatus) && !item.saleDisplayStatus.equals("OnSale")) {
                    holder.soldOutView.setVisibility(View.VISIBLE);
                    holder.overlayView.setVisibility(View.GONE);
                } else {
                    holder.overlayView.setVisibility(View.VISIBLE);
                    holder.soldOutView.setVisibility(View.GONE);
                }

                // Both listeners are rebuilt on each bind so they capture this bind's position and
                // item; the heart gets the like mode, the whole row the product mode.
                holder.likeButton.setOnClickListener(IMQAOnClickListener.newInstance(new ProductItemClickListener(holder, context, position, item), 358));
                holder.itemView.setOnClickListener(IMQAOnClickListener.newInstance(new ProductItemClickListener(holder, item, position, context), 366));
            } else {
                // The like-history empty layout (type 111) looks up none of these views, so its
                // message is left as inflated.
                if(productType != PRODUCT_TYPE_LIKE && holder.noDataView != null) {
                    try {
                        // The text comes from the stored preference, with the product_empty string
                        // as fallback.
                        SpannableStringBuilder ssb = holder.highlightKeyword(PrefHelper.getStringPref(appContext, "PARAM_STR_NO_DATA", appContext.getString(R.string.product_empty)), keyword);
                        if (HangulUtils.isEmpty(brandKeyword)) {
                            // With no brand keyword the message gets 100dp above and 100dp below,
                            // or 100dp above and 26dp below when compactLayout is set.
                            int margin = DisplayUtils.convertDpToPixel(appContext, 100);
                            int bottomMargin = margin;
                            if(compactLayout) bottomMargin = DisplayUtils.convertDpToPixel(appContext, 26);
                            // The cast requires the message's parent to be a LinearLayout; any
                            // exception in this block is caught and ignored, leaving the view as
                            // inflated.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.noDataView.getLayoutParams();
                            lp.setMargins(0, margin, 0, bottomMargin);
                            holder.noDataView.setLayoutParams(lp);

                            holder.noDataView.setText(ssb);
                        } else { // 브랜드 키워드가 있을 때는 브랜드 내 검색 결과 없음 문구와 통합검색 버튼 표시

                            LinearLayout goButton = holder.goButtonLayout;
                            TextView bnv = holder.noDataBrandView;
                            bnv.setVisibility(View.VISIBLE);
                            // The brand keyword is formatted into the in-brand empty message, and
                            // the first brandKeyword.length() characters of the result are
                            // coloured.
                            String s = String.format(appContext.getString(R.string.product_search_empty_in_brand), brandKeyword);
                            SpannableStringBuilder ssb2 = holder.highlightKeyword(s, brandKeyword);
                            bnv.setText(ssb2);
                            // The label is the search keyword passed through getShortenKeyword
                            // with a limit of 10; tapping the button opens the integrated search
                            // for that keyword.
                            holder.goButtonText.setText(CommonUtil.getShortenKeyword(searchKeyword, 10));
                            goButton.setOnClickListener(IMQAOnClickListener.newInstance(new SearchEmptyClickListener(searchKeyword, 0), 402));

                            holder.noDataView.setText(ssb);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        /**
         * Colours characters 0 to keyword.length() of msg, not where keyword occurs: msg "Lip
         * balm" with keyword "balm" colours "Lip ". A keyword longer than msg makes setSpan throw
         * IndexOutOfBoundsException.
         */
        public final SpannableStringBuilder highlightKeyword(String msg, String keyword) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
            if (!TextUtils.isEmpty(keyword)) {
                int start = 0;
                int end = keyword.length();
                ssb.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(appContext, R.color.search_filter_keyword_front_text_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ssb;
        }

        /**
         * Refreshes the shared appContext first. Codes 10, 11 and 111 give the empty layouts, 12
         * the one-column item, and any other code, including 13, the two-column item.
         */
        public static ProductViewHolder newInstance(ViewGroup viewGroup, int viewType) {
            appContext = viewGroup.getContext();
            View view;
            if (viewType == 11) {
                view = ViewInflater.inflate(viewGroup, R.layout.layout_empty_shop_product, viewGroup, false);
            } else if (viewType == 10) {
                view = ViewInflater.inflate(viewGroup, R.layout.layout_empty_shop_product_brand, viewGroup, false);
            } else if (viewType ==  111) {
                view = ViewInflater.inflate(viewGroup, R.layout.layout_empty_history_like_product, viewGroup, false);
            } else if (viewType == 12) {
                view = ViewInflater.inflate(viewGroup, R.layout.layout_product_list_one, viewGroup, false);
            } else {
                view = ViewInflater.inflate(viewGroup, R.layout.layout_product_list_two, viewGroup, false);
            }
            return new ProductViewHolder(view, viewType);
        }

        /**
         * Types 12 and 13 look up the same product views, with the star and review counts found
         * inside starLayout. Type 10 looks up the message, brand text and button, 11 only the
         * message, and any other type leaves every view field null.
         */
        public ProductViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 12) {
                overlayView = itemView.findViewById(R.id.view_overlay);

                productImage = itemView.findViewById(R.id.iv_prd_img);

                likeButton = itemView.findViewById(R.id.iv_like);

                soldOutView = itemView.findViewById(R.id.sold_out);

                brandNameView = itemView.findViewById(R.id.tv_brand_name);

                brandDescView = itemView.findViewById(R.id.tv_brand_desc);

                rateView = itemView.findViewById(R.id.txtRate);

                priceView = itemView.findViewById(R.id.txtPrice);

                origPriceView = itemView.findViewById(R.id.txtOrigPrice);

                flagsLayout = itemView.findViewById(R.id.flags_layout);

                starLayout = itemView.findViewById(R.id.layout_star);

                starCountView = starLayout.findViewById(R.id.star_count);

                reviewCountView = starLayout.findViewById(R.id.review_count);

            } else if (viewType == 13) {

                overlayView = itemView.findViewById(R.id.view_overlay);

                productImage = itemView.findViewById(R.id.iv_prd_img);

                likeButton = itemView.findViewById(R.id.iv_like);

                soldOutView = itemView.findViewById(R.id.sold_out);

                brandNameView = itemView.findViewById(R.id.tv_brand_name);

                brandDescView = itemView.findViewById(R.id.tv_brand_desc);

                rateView = itemView.findViewById(R.id.txtRate);

                priceView = itemView.findViewById(R.id.txtPrice);

                origPriceView = itemView.findViewById(R.id.txtOrigPrice);

                flagsLayout = itemView.findViewById(R.id.flags_layout);

                starLayout = itemView.findViewById(R.id.layout_star);

                starCountView = starLayout.findViewById(R.id.star_count);

                reviewCountView = starLayout.findViewById(R.id.review_count);

            } else if (viewType == 10) {
                noDataView = itemView.findViewById(R.id.tv_nodata);
                noDataBrandView = itemView.findViewById(R.id.tv_nodata_brand);
                goButtonText = itemView.findViewById(R.id.tv_go_button);
                goButtonLayout = itemView.findViewById(R.id.go_button);
            } else if (viewType == 11) {
                noDataView = itemView.findViewById(R.id.tv_nodata);
            }
        }

        public void setOnClickProductListener(ProductClickListener listener) {
            clickListener = listener;
        }
    }

    /**
     * Returns the value recorded in onViewAttachedToWindow, or -1 before any holder is attached.
     */
    public int getListPosition() {
        return listPosition;
    }

    /**
     * 데이터 설정
     *
     * @param items
     */
    public void setListData(List<Product> items, int type, boolean compactLayout) {
        try {
            // new Handler() uses this thread's Looper and throws if the thread has none; the
            // exception is recorded rather than propagated. items changes together with the
            // refresh on a later pass of the loop.
            new Handler().post(() -> {
                this.items = items;
                this.compactLayout = compactLayout;
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            // On this path the fields change at once, no change notification is sent, and the
            // exception is sent to Crashlytics.
            this.items = items;
            this.compactLayout = compactLayout;
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setOnClickProductListener(ProductClickListener listener) {
        clickListener = listener;
    }
}
