/*
 * Binds home_item_product_vertical, a ConstraintLayout with a custom product image view and a
 * custom product info view. inflate creates the views and hands the root to bind, which finds the
 * two custom views by id in that order. bind also reuses the root as customProductLayout. If
 * either id is absent, it throws a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductImageView;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductInfoView;

public final class HomeItemProductVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomProductImageView customProductImgLayout;

  @NonNull
  public final CustomProductInfoView customProductInfoLayout;

  /**
   * Same object as rootView: bind assigns the root itself, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout customProductLayout;

  public HomeItemProductVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProductImageView customProductImgLayout,
      @NonNull CustomProductInfoView customProductInfoLayout,
      @NonNull ConstraintLayout customProductLayout) {
    this.rootView = rootView;
    this.customProductImgLayout = customProductImgLayout;
    this.customProductInfoLayout = customProductInfoLayout;
    this.customProductLayout = customProductLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // leaving the actual add to the check below.
    View root = inflater.inflate(R.layout.home_item_product_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image view is checked first, so if both custom views are missing the reported id is
      // custom_product_img_layout.
      id = R.id.custom_product_img_layout;
      CustomProductImageView customProductImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (customProductImgLayout == null) {
        break missingId;
      }

      id = R.id.custom_product_info_layout;
      CustomProductInfoView customProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customProductInfoLayout == null) {
        break missingId;
      }

      // The root doubles as customProductLayout; it must be a ConstraintLayout or the cast throws.
      ConstraintLayout customProductLayout = (ConstraintLayout) rootView;

      return new HomeItemProductVerticalBinding((ConstraintLayout) rootView,
          customProductImgLayout, customProductInfoLayout, customProductLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
