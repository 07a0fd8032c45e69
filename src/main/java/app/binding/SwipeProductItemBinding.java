/*
 * Binds a swipeable product item whose root is a RelativeLayout. inflate builds
 * R.layout.include_main_swipe_product_item and passes the root to bind, which looks up eighteen
 * ids in sequence. Two of them, layout_star and layout_unitprod_color, are include roots: as soon
 * as each is found, it is wrapped by IncludeStarReviewBinding.bind or
 * IncludeUnitprodColorBinding.bind. The rest are stored as found, with MultiTagView, CardView and
 * plain View among their types. The first id that cannot be found aborts with a
 * NullPointerException naming it. The root itself is stored both as rootView and as layoutWhole.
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

/**
 * ✅ - 메인 > 스와이프형 상품 정보 아이템 정보 레이아웃 바인딩
 */
public final class SwipeProductItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final CardView cardVImg;

  /**
   * Typed as MultiTagView, so the view under flags_layout must be that class or a subclass.
   * Anything else throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final MultiTagView flagsLayout;

  @NonNull
  public final ImageView ivLike;

  /**
   * Holds a binding, not a view. The star review views are reached through it, and it is built
   * from the view found under layout_star.
   */
  @NonNull
  public final IncludeStarReviewBinding layoutStar;

  @NonNull
  public final IncludeUnitprodColorBinding layoutUnitprodColor;

  /**
   * Same RelativeLayout object as rootView, because bind sets it from the root instead of looking
   * up an id.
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

  /**
   * Declared as plain View, so any view class under view_overlay is accepted with no cast risk.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Parameters run in field order with many TextView neighbours, such as the after-sale,
   * before-sale and brand texts. Swapping two still compiles but binds the wrong views, so the
   * call in bind must keep the same order.
   */
  public SwipeProductItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnMore,
      @NonNull CardView cardVImg, @NonNull MultiTagView flagsLayout, @NonNull ImageView ivLike,
      @NonNull IncludeStarReviewBinding layoutStar,
      @NonNull IncludeUnitprodColorBinding layoutUnitprodColor, @NonNull RelativeLayout layoutWhole,
      @NonNull LinearLayout lyPrice, @NonNull TextView recentProductAfterSale,
      @NonNull TextView recentProductBeforeSale, @NonNull TextView recentProductBrandText,
      @NonNull LinearLayout recentProductFullLayout, @NonNull ImageView recentProductImg,
      @NonNull TextView recentProductTitleText, @NonNull TextView searchProductCategory,
      @NonNull RelativeLayout soldOut, @NonNull TextView tvDiscountPer,
      @NonNull TextView tvOftenCnt, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.btnMore = btnMore;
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

  @NonNull
  public static SwipeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root. When parent is non-null, the root's
    // layout params still come from that parent.
    View root = inflater.inflate(R.layout.include_main_swipe_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.btn_more;
      // The search walks the views below the root, not the root itself, so the root's own id never
      // matches any of these lookups.
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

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
      // The nested bind runs immediately, before layout_unitprod_color is searched. An error
      // raised inside IncludeStarReviewBinding.bind therefore surfaces ahead of any later
      // missing-view report.
      IncludeStarReviewBinding binding_layoutStar = IncludeStarReviewBinding.bind(layoutStar);

      id = R.id.layout_unitprod_color;
      View layoutUnitprodColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitprodColor == null) {
        break missingId;
      }
      IncludeUnitprodColorBinding binding_layoutUnitprodColor = IncludeUnitprodColorBinding.bind(layoutUnitprodColor);

      // A root that is not a RelativeLayout throws ClassCastException here, after the six lookups
      // and two nested binds above have already run.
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

      // The id keeps its mixed-case name, tv_oftenCnt. Renaming it in the layout without changing
      // it here would end in the missing-view exception.
      id = R.id.tv_oftenCnt;
      TextView tvOftenCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvOftenCnt == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups and both nested binds have succeeded. The root is
      // cast to RelativeLayout again for rootView.
      return new SwipeProductItemBinding((RelativeLayout) rootView, btnMore, cardVImg, flagsLayout,
          ivLike, binding_layoutStar, binding_layoutUnitprodColor, layoutWhole, lyPrice,
          recentProductAfterSale, recentProductBeforeSale, recentProductBrandText,
          recentProductFullLayout, recentProductImg, recentProductTitleText,
          searchProductCategory, soldOut, tvDiscountPer, tvOftenCnt, viewOverlay);
    }
    // For example, if sold_out is missing, everything through search_product_category has already
    // been found and bound, and id holds R.id.sold_out. The message then ends with a name of the
    // form package:id/sold_out, and tv_discount_per and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
