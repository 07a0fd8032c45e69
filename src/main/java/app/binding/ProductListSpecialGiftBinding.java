/*
 * Binds the layout_product_list_special_gift layout into final fields for its image card, prices,
 * gift sections, overlay and a star-review include. The inflate overloads create the tree and hand
 * it to bind, which resolves each id in argument order. The include under layout_star is wrapped
 * in IncludeStarReviewBinding, and the layoutWhole field is filled from the root itself instead of
 * by lookup. Any missing id stops the walk and becomes a NullPointerException naming that id, so
 * callers get either a complete binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

public final class ProductListSpecialGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardVImg;

  /**
   * MultiTagView is an app class, and the generic lookup casts to it, so only a view of that class
   * (or a subclass) under flags_layout passes.
   */
  @NonNull
  public final MultiTagView flagsLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPrdImg;

  /**
   * Holds a binding, not a view, so the star views are reached one level down through
   * IncludeStarReviewBinding's fields.
   */
  @NonNull
  public final IncludeStarReviewBinding layoutStar;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it directly instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout layoutWhole;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineBottom1;

  @NonNull
  public final RelativeLayout lyGiftCard;

  @NonNull
  public final RelativeLayout lyGiftPrd;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RelativeLayout soldOut;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvGiftCardAmt;

  @NonNull
  public final TextView tvGoGift;

  @NonNull
  public final TextView tvRibon;

  @NonNull
  public final TextView txtOrigPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final View viewOverlay;

  /**
   * Copies references with no checks; bind is the only path shown that guarantees every one is
   * non-null.
   */
  public ProductListSpecialGiftBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVImg,
      @NonNull MultiTagView flagsLayout, @NonNull ImageView ivLike, @NonNull ImageView ivPrdImg,
      @NonNull IncludeStarReviewBinding layoutStar, @NonNull LinearLayout layoutWhole,
      @NonNull View lineBottom, @NonNull View lineBottom1, @NonNull RelativeLayout lyGiftCard,
      @NonNull RelativeLayout lyGiftPrd, @NonNull RecyclerView rvGift,
      @NonNull RelativeLayout soldOut, @NonNull TextView tvContents,
      @NonNull TextView tvGiftCardAmt, @NonNull TextView tvGoGift, @NonNull TextView tvRibon,
      @NonNull TextView txtOrigPrice, @NonNull TextView txtPrice, @NonNull TextView txtRate,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardVImg = cardVImg;
    this.flagsLayout = flagsLayout;
    this.ivLike = ivLike;
    this.ivPrdImg = ivPrdImg;
    this.layoutStar = layoutStar;
    this.layoutWhole = layoutWhole;
    this.lineBottom = lineBottom;
    this.lineBottom1 = lineBottom1;
    this.lyGiftCard = lyGiftCard;
    this.lyGiftPrd = lyGiftPrd;
    this.rvGift = rvGift;
    this.soldOut = soldOut;
    this.tvContents = tvContents;
    this.tvGiftCardAmt = tvGiftCardAmt;
    this.tvGoGift = tvGoGift;
    this.tvRibon = tvRibon;
    this.txtOrigPrice = txtOrigPrice;
    this.txtPrice = txtPrice;
    this.txtRate = txtRate;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSpecialGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSpecialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource carries a layout_ prefix that the class name lacks, so the layout file
    // is not found by searching for the class name.
    View root = inflater.inflate(R.layout.layout_product_list_special_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these ids, but the root must be a LinearLayout, both for
   * layoutWhole and for the final constructor call.
   */
  @NonNull
  public static ProductListSpecialGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every id is set before its lookup so the code after the block can name the failing view;
      // for example, if only txtRate is absent, all earlier views are found and then discarded.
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

      id = R.id.iv_prd_img;
      ImageView ivPrdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrdImg == null) {
        break missingId;
      }

      id = R.id.layout_star;
      View layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }
      // The include is wrapped at once, before later ids are checked, so its bind has already run
      // when a later lookup fails.
      IncludeStarReviewBinding binding_layoutStar = IncludeStarReviewBinding.bind(layoutStar);

      // No null check applies here: the root is never null in this path, and if the root is not a
      // LinearLayout this cast throws ClassCastException midway through the walk.
      LinearLayout layoutWhole = (LinearLayout) rootView;

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.ly_gift_card;
      RelativeLayout lyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftCard == null) {
        break missingId;
      }

      id = R.id.ly_gift_prd;
      RelativeLayout lyGiftPrd = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftPrd == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      // Only the view reference is taken; this class does not set an adapter or layout manager on
      // the RecyclerView.
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.sold_out;
      RelativeLayout soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      // Resource names keep their mixed case, so a failure here reports tv_giftCard_amt exactly as
      // it is declared.
      id = R.id.tv_giftCard_amt;
      TextView tvGiftCardAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardAmt == null) {
        break missingId;
      }

      id = R.id.tv_go_gift;
      TextView tvGoGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGoGift == null) {
        break missingId;
      }

      id = R.id.tv_ribon;
      TextView tvRibon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibon == null) {
        break missingId;
      }

      id = R.id.txtOrigPrice;
      TextView txtOrigPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only after all nineteen id lookups succeed; rootView is passed both as the root
      // and, through layoutWhole, as a field.
      return new ProductListSpecialGiftBinding((LinearLayout) rootView, cardVImg, flagsLayout,
          ivLike, ivPrdImg, binding_layoutStar, layoutWhole, lineBottom, lineBottom1, lyGiftCard,
          lyGiftPrd, rvGift, soldOut, tvContents, tvGiftCardAmt, tvGoGift, tvRibon, txtOrigPrice,
          txtPrice, txtRate, viewOverlay);
    }
    // getResourceName yields the package:type/entry form, so a missing view_overlay produces a
    // message ending in ":id/view_overlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
