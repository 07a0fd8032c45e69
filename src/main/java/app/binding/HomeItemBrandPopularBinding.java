/*
 * Wraps the home_item_brand_popular layout: a ConstraintLayout holding brand images and texts, a
 * products container and three product views. The inflate overloads create the view tree and pass
 * it to bind. bind resolves the nine required children by ID in declaration order, and only then
 * casts the root and builds the instance. A missing child stops the walk at the first gap and
 * becomes a NullPointerException naming that ID. Nothing is cached, so each bind call repeats the
 * full search.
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

public final class HomeItemBrandPopularBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandInfoDesc;

  @NonNull
  public final ImageView brandInfoDimmed;

  @NonNull
  public final ImageView brandInfoLike;

  @NonNull
  public final TextView brandInfoName;

  /**
   * Looked up from the root on its own ID, like the product views; bind does not check that the
   * products sit inside this container.
   */
  @NonNull
  public final ConstraintLayout lyProducts;

  /**
   * product1, product2 and product3 share one type and differ only by ID, so the constructor
   * argument order alone keeps them distinct.
   */
  @NonNull
  public final CustomProductVerticalView product1;

  @NonNull
  public final CustomProductVerticalView product2;

  @NonNull
  public final CustomProductVerticalView product3;

  public HomeItemBrandPopularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandImage, @NonNull TextView brandInfoDesc,
      @NonNull ImageView brandInfoDimmed, @NonNull ImageView brandInfoLike,
      @NonNull TextView brandInfoName, @NonNull ConstraintLayout lyProducts,
      @NonNull CustomProductVerticalView product1, @NonNull CustomProductVerticalView product2,
      @NonNull CustomProductVerticalView product3) {
    this.root = rootView;
    this.brandImage = brandImage;
    this.brandInfoDesc = brandInfoDesc;
    this.brandInfoDimmed = brandInfoDimmed;
    this.brandInfoLike = brandInfoLike;
    this.brandInfoName = brandInfoName;
    this.lyProducts = lyProducts;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemBrandPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBrandPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout parameters, then attaches explicitly. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_brand_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBrandPopularBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.brand_image;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of breaking out.
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_info_desc;
      TextView brandInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoDesc == null) {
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

      id = R.id.ly_products;
      ConstraintLayout lyProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyProducts == null) {
        break missingId;
      }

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

      // The root is cast only after all nine lookups succeed, so a root of another type still has
      // every child checked first.
      return new HomeItemBrandPopularBinding((ConstraintLayout) rootView, brandImage, brandInfoDesc,
          brandInfoDimmed, brandInfoLike, brandInfoName, lyProducts, product1, product2, product3);
    }
    // Example: with product3 absent, the eight earlier lookups succeed, id holds R.id.product3,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
