/*
 * Holds typed references to every required view of the include_main_swipe_product_small_item
 * layout: image card, tag view, icons, text views, price row, sold-out block and overlay. Both
 * inflate methods pass the new root to bind, which looks each child up by id and wraps the two
 * included layouts in their own binding classes. It then stores everything in final fields through
 * the constructor. The object is filled once and its fields are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

public final class RecentProductItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardVImg;

  @NonNull
  public final MultiTagView flagsLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final IncludeStarReviewBinding layoutStar;

  @NonNull
  public final IncludeUnitprodColorBinding layoutUnitprodColor;

  /**
   * This is not a separate child: bind fills it with the root view itself, so layoutWhole and
   * rootView refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutWhole;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final TextView recentProductAfterSale;

  @NonNull
  public final TextView recentProductBeforeSale;

  @NonNull
  public final TextView recentProductBrandText;

  @NonNull
  public final LinearLayout recentProductFullLayout;

  @NonNull
  public final ImageView recentProductImg;

  @NonNull
  public final TextView recentProductTitleText;

  @NonNull
  public final TextView searchProductCategory;

  @NonNull
  public final RelativeLayout soldOut;

  @NonNull
  public final TextView tvDiscountPer;

  @NonNull
  public final TextView tvOftenCnt;

  @NonNull
  public final View viewOverlay;

  /**
   * The constructor stores each reference as given, with no checks. Going through bind is what
   * guarantees that every view was actually found.
   */
  public RecentProductItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardVImg,
      @NonNull MultiTagView flagsLayout, @NonNull ImageView ivLike,
      @NonNull IncludeStarReviewBinding layoutStar,
      @NonNull IncludeUnitprodColorBinding layoutUnitprodColor,
      @NonNull RelativeLayout layoutWhole, @NonNull LinearLayout lyPrice,
      @NonNull TextView recentProductAfterSale, @NonNull TextView recentProductBeforeSale,
      @NonNull TextView recentProductBrandText, @NonNull LinearLayout recentProductFullLayout,
      @NonNull ImageView recentProductImg, @NonNull TextView recentProductTitleText,
      @NonNull TextView searchProductCategory, @NonNull RelativeLayout soldOut,
      @NonNull TextView tvDiscountPer, @NonNull TextView tvOftenCnt, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardVImg = cardVImg;
    this.flagsLayout = flagsLayout;
    this.ivLike = ivLike;
    this.layoutStar = layoutStar;
    this.layoutUnitprodColor = layoutUnitprodColor;
    this.layoutWhole = layoutWhole;
    this.lyPrice = lyPrice;
    this.recentProductAfterSale = recentProductAfterSale;
    this.recentProductBeforeSale = recentProductBeforeSale;
    this.recentProductBrandText = recentProductBrandText;
    this.recentProductFullLayout = recentProductFullLayout;
    this.recentProductImg = recentProductImg;
    this.recentProductTitleText = recentProductTitleText;
    this.searchProductCategory = searchProductCategory;
    this.soldOut = soldOut;
    this.tvDiscountPer = tvDiscountPer;
    this.tvOftenCnt = tvOftenCnt;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a parent, and nothing is attached.
   */
  @NonNull
  public static RecentProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_main_swipe_product_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the walk with id still set to that
      // view. For example, if iv_like is missing, cardV_img and flags_layout have already been
      // found, but the error names iv_like.
      id = R.id.cardV_img;
      CardView cardVImg = ViewBindings.findChildViewById(rootView, id);
      if (cardVImg == null) {
        break missingId;
      }

      id = R.id.flags_layout;
      MultiTagView flagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_star;
      View layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }
      // The included star-review view is bound through its own class straight away. That nested
      // binding is therefore built even if a later lookup in this method fails and the whole call
      // throws.
      IncludeStarReviewBinding binding_layoutStar = IncludeStarReviewBinding.bind(layoutStar);

      id = R.id.layout_unitprod_color;
      View layoutUnitprodColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitprodColor == null) {
        break missingId;
      }
      // Like layout_star, the included colour layout is located here as a plain View and then
      // handed to its own binding class.
      IncludeUnitprodColorBinding binding_layoutUnitprodColor = IncludeUnitprodColorBinding.bind(layoutUnitprodColor);

      // Cast rather than looked up, so it can never be the reported missing view. A root that is
      // not a RelativeLayout throws ClassCastException here, after the first five lookups succeed
      // and before ly_price is checked.
      RelativeLayout layoutWhole = (RelativeLayout) rootView;

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.recent_product_after_sale;
      TextView recentProductAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (recentProductAfterSale == null) {
        break missingId;
      }

      id = R.id.recent_product_before_sale;
      TextView recentProductBeforeSale = ViewBindings.findChildViewById(rootView, id);
      if (recentProductBeforeSale == null) {
        break missingId;
      }

      id = R.id.recent_product_brand_text;
      TextView recentProductBrandText = ViewBindings.findChildViewById(rootView, id);
      if (recentProductBrandText == null) {
        break missingId;
      }

      id = R.id.recent_product_full_layout;
      LinearLayout recentProductFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentProductFullLayout == null) {
        break missingId;
      }

      id = R.id.recent_product_img;
      ImageView recentProductImg = ViewBindings.findChildViewById(rootView, id);
      if (recentProductImg == null) {
        break missingId;
      }

      id = R.id.recent_product_title_text;
      TextView recentProductTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recentProductTitleText == null) {
        break missingId;
      }

      id = R.id.search_product_category;
      TextView searchProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchProductCategory == null) {
        break missingId;
      }

      id = R.id.sold_out;
      RelativeLayout soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.tv_discount_per;
      TextView tvDiscountPer = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPer == null) {
        break missingId;
      }

      id = R.id.tv_oftenCnt;
      TextView tvOftenCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvOftenCnt == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      // Typed as plain View, so any kind of view carrying this id satisfies the check.
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field. It is the same object already stored
      // as layoutWhole.
      return new RecentProductItemBinding((RelativeLayout) rootView, cardVImg, flagsLayout, ivLike,
          binding_layoutStar, binding_layoutUnitprodColor, layoutWhole, lyPrice,
          recentProductAfterSale, recentProductBeforeSale, recentProductBrandText,
          recentProductFullLayout, recentProductImg, recentProductTitleText, searchProductCategory,
          soldOut, tvDiscountPer, tvOftenCnt, viewOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id was absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
