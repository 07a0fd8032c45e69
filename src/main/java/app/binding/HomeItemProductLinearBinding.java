/*
 * Wraps the home_item_product_linear layout: a LinearLayout root with a CustomProductImageView and
 * a CustomProductInfoView. inflate produces the tree and bind resolves both custom views by id,
 * image first and then info, returning a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductImageView;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductInfoView;

public final class HomeItemProductLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomProductImageView customProductImgLayout;

  @NonNull
  public final CustomProductInfoView customProductInfoLayout;

  public HomeItemProductLinearBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProductImageView customProductImgLayout,
      @NonNull CustomProductInfoView customProductInfoLayout) {
    this.rootView = rootView;
    this.customProductImgLayout = customProductImgLayout;
    this.customProductInfoLayout = customProductInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of the parent. The
    // parent, when given, only supplies layout params, and attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.home_item_product_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductLinearBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that just failed. If
    // both views are missing, only the image view's id is reported, because the search stops at
    // the first null.
    missingId: {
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

      // Casting the root to LinearLayout throws a ClassCastException if bind is handed some other
      // view type.
      return new HomeItemProductLinearBinding((LinearLayout) rootView, customProductImgLayout,
          customProductInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
