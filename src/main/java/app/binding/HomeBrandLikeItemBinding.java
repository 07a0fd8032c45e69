/*
 * Binds the views of the home_item_brand_like layout into one holder of final fields: brand image,
 * dimmed overlay, like icon, name text, logo, a products container with three
 * CustomProductVerticalView slots, and a nested corner section. inflate builds the layout and
 * passes its root to bind. bind resolves ten children by id in a fixed order and hands the
 * corner_more child to HomeCornerMoreBinding.bind. It throws a NullPointerException naming the
 * first absent id. The nested binding exposes the corner section's own title and arrow views
 * through the cornerMore field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductVerticalView;

public final class HomeBrandLikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ImageView brandInfoDimmed;

  @NonNull
  public final ImageView brandInfoLike;

  @NonNull
  public final TextView brandInfoName;

  /**
   * Holds a nested binding rather than a view. Its getRoot() is the corner_more child found under
   * this layout's root.
   */
  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ConstraintLayout lyProducts;

  @NonNull
  public final CustomProductVerticalView product1;

  @NonNull
  public final CustomProductVerticalView product2;

  @NonNull
  public final CustomProductVerticalView product3;

  /**
   * Stores views that bind has already resolved and does no lookup of its own. A direct caller
   * must supply views that match the layout.
   */
  public HomeBrandLikeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandImage, @NonNull ImageView brandInfoDimmed,
      @NonNull ImageView brandInfoLike, @NonNull TextView brandInfoName,
      @NonNull HomeCornerMoreBinding cornerMore, @NonNull ImageView ivBrandLogo,
      @NonNull ConstraintLayout lyProducts, @NonNull CustomProductVerticalView product1,
      @NonNull CustomProductVerticalView product2, @NonNull CustomProductVerticalView product3) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandInfoDimmed = brandInfoDimmed;
    this.brandInfoLike = brandInfoLike;
    this.brandInfoName = brandInfoName;
    this.cornerMore = cornerMore;
    this.ivBrandLogo = ivBrandLogo;
    this.lyProducts = lyProducts;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrandLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so a given parent only provides layout params. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.home_item_brand_like, parent, false);
    // Passing attachToParent as true with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandLikeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_info_dimmed;
      ImageView brandInfoDimmed = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoDimmed == null) {
        break missingId;
      }

      id = R.id.brand_info_like;
      ImageView brandInfoLike = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLike == null) {
        break missingId;
      }

      id = R.id.brand_info_name;
      TextView brandInfoName = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoName == null) {
        break missingId;
      }

      id = R.id.corner_more;
      // Fetched as a plain View, because the corner section is wrapped by its own binding class on
      // the next step.
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. If corner_more_title or iv_arrow is missing inside
      // it, that call throws with its own message and the remaining lookups here never run.
      HomeCornerMoreBinding binding_cornerMore = HomeCornerMoreBinding.bind(cornerMore);

      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ly_products;
      ConstraintLayout lyProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyProducts == null) {
        break missingId;
      }

      // The three product slots are checked one by one. For example, if only product2 is missing,
      // product1 succeeds and the error names product2.
      id = R.id.product1;
      CustomProductVerticalView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      CustomProductVerticalView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = R.id.product3;
      CustomProductVerticalView product3 = ViewBindings.findChildViewById(rootView, id);
      if (product3 == null) {
        break missingId;
      }

      return new HomeBrandLikeItemBinding((ConstraintLayout) rootView, brandImage, brandInfoDimmed,
          brandInfoLike, brandInfoName, binding_cornerMore, ivBrandLogo, lyProducts, product1,
          product2, product3);
    }
    // id still holds the id of the lookup that returned null. Its resource name is appended to the
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
