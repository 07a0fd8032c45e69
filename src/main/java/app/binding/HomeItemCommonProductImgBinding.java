/*
 * Binds the home_item_common_product_img layout, whose ConstraintLayout root is also exposed as
 * productImgLayout. The root holds a card, product and like images, a sold-out container and
 * image, a bottom text and an overlay view. bind looks up the seven children by ID in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException with its
 * resource name. The binding is constructed only when all seven are present, and inflate creates
 * the view tree before delegating to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeItemCommonProductImgBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardVImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView productImg;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout productImgLayout;

  @NonNull
  public final RelativeLayout soldOut;

  @NonNull
  public final ImageView soldOutImg;

  @NonNull
  public final TextView tvBottomDim;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries view_overlay.
   */
  @NonNull
  public final View viewOverlay;

  public HomeItemCommonProductImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardVImg, @NonNull ImageView ivLike, @NonNull ImageView productImg,
      @NonNull ConstraintLayout productImgLayout, @NonNull RelativeLayout soldOut,
      @NonNull ImageView soldOutImg, @NonNull TextView tvBottomDim, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardVImg = cardVImg;
    this.ivLike = ivLike;
    this.productImg = productImg;
    this.productImgLayout = productImgLayout;
    this.soldOut = soldOut;
    this.soldOutImg = soldOutImg;
    this.tvBottomDim = tvBottomDim;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCommonProductImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCommonProductImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from it without
    // attaching it. addView below attaches when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_common_product_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCommonProductImgBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id is written before every search, so after a break it names the failing child. For example,
    // if sold_out_img is missing, cardV_img through sold_out were found and the message names
    // sold_out_img.
    missingId: {
      id = R.id.cardV_img;
      CardView cardVImg = ViewBindings.findChildViewById(rootView, R.id.cardV_img);
      if (cardVImg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, R.id.product_img);
      if (productImg == null) {
        break missingId;
      }

      // The root itself is reused without a search, so id is left unchanged at this step.
      ConstraintLayout productImgLayout = (ConstraintLayout) rootView;

      id = R.id.sold_out;
      RelativeLayout soldOut = ViewBindings.findChildViewById(rootView, R.id.sold_out);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.sold_out_img;
      ImageView soldOutImg = ViewBindings.findChildViewById(rootView, R.id.sold_out_img);
      if (soldOutImg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_dim;
      TextView tvBottomDim = ViewBindings.findChildViewById(rootView, R.id.tv_bottom_dim);
      if (tvBottomDim == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, R.id.view_overlay);
      if (viewOverlay == null) {
        break missingId;
      }

      return new HomeItemCommonProductImgBinding((ConstraintLayout) rootView, cardVImg, ivLike,
          productImg, productImgLayout, soldOut, soldOutImg, tvBottomDim, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
