/*
 * Binds the layout_product_list_two layout, rooted at a LinearLayout, to typed fields, including a
 * nested binding for the included layout_star. inflate creates the layout unattached, optionally
 * adds it to the parent, and passes the root to bind. bind looks up twelve required ids in order,
 * builds the nested binding as soon as its include is found, and either returns the full binding
 * or throws an exception naming the first id it could not find.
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

public final class ProductListTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardVImg;

  @NonNull
  public final MultiTagView flagsLayout;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPrdImg;

  /**
   * Holds a nested binding rather than a view; the views of the included layout are reached
   * through its fields.
   */
  @NonNull
  public final IncludeStarReviewBinding layoutStar;

  /**
   * Same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout layoutWhole;

  @NonNull
  public final RelativeLayout soldOut;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView txtOrigPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final View viewOverlay;

  public ProductListTwoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVImg,
      @NonNull MultiTagView flagsLayout, @NonNull ImageView ivLike, @NonNull ImageView ivPrdImg,
      @NonNull IncludeStarReviewBinding layoutStar, @NonNull LinearLayout layoutWhole,
      @NonNull RelativeLayout soldOut, @NonNull TextView tvBrandDesc,
      @NonNull TextView tvBrandName, @NonNull TextView txtOrigPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtRate, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardVImg = cardVImg;
    this.flagsLayout = flagsLayout;
    this.ivLike = ivLike;
    this.ivPrdImg = ivPrdImg;
    this.layoutStar = layoutStar;
    this.layoutWhole = layoutWhole;
    this.soldOut = soldOut;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandName = tvBrandName;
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
  public static ProductListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_product_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Labelled block: any failed lookup breaks out with id naming that view. For example, if
    // iv_like is missing, cardV_img and flags_layout have been found, id holds R.id.iv_like, and
    // the exception names it.
    missingId: {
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
      // Looked up as a plain View because the included layout is wrapped by IncludeStarReviewBinding. The
      // null check here covers only the include's root; its inner views are left to
      // IncludeStarReviewBinding.bind.
      View layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so if sold_out or any later view is missing, the
      // nested binding has already been built and is then discarded when the exception is thrown.
      IncludeStarReviewBinding binding_layoutStar = IncludeStarReviewBinding.bind(layoutStar);

      // The root is not searched by findChildViewById, so it is cast here; a root that is not a
      // LinearLayout throws ClassCastException at this point, after the first five lookups have
      // succeeded.
      LinearLayout layoutWhole = (LinearLayout) rootView;

      id = R.id.sold_out;
      RelativeLayout soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.tv_brand_desc;
      TextView tvBrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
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
      // Kept as a plain View, so any view type with this id passes.
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ProductListTwoBinding((LinearLayout) rootView, cardVImg, flagsLayout, ivLike,
          ivPrdImg, binding_layoutStar, layoutWhole, soldOut, tvBrandDesc, tvBrandName,
          txtOrigPrice, txtPrice, txtRate, viewOverlay);
    }
    // Reached only through a break; the full resource name of the stored id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
