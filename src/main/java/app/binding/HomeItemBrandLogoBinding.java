/*
 * Binds home_item_brand_logo: a ConstraintLayout root, exposed as both rootView and
 * brandLogoLayout, holding the brand_logo_image ImageView. bind requires that single child and
 * throws a NullPointerException naming brand_logo_image if it is absent. Both inflate methods
 * route through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeItemBrandLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogoImage;

  /**
   * Same object as rootView; bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout brandLogoLayout;

  public HomeItemBrandLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogoImage, @NonNull ConstraintLayout brandLogoLayout) {
    this.rootView = rootView;
    this.brandLogoImage = brandLogoImage;
    this.brandLogoLayout = brandLogoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBrandLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBrandLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so this gets its own root; parent, if any, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.home_item_brand_logo, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBrandLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_logo_image;
      ImageView brandLogoImage = ViewBindings.findChildViewById(rootView, R.id.brand_logo_image);
      if (brandLogoImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up among children; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout brandLogoLayout = (ConstraintLayout) rootView;

      // Both root arguments are the same cast rootView.
      return new HomeItemBrandLogoBinding((ConstraintLayout) rootView, brandLogoImage,
          brandLogoLayout);
    }
    // Only reached when brand_logo_image was missing, since it is the one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
