/*
 * Wraps home_item_product_recomm, a layout made of a single CustomProductVerticalView with no
 * children to look up. So bind needs no ids and has no missing-view error path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductVerticalView;

public final class HomeItemProductRecommBinding implements ViewBinding {
  @NonNull
  public final CustomProductVerticalView rootView;

  /**
   * Same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final CustomProductVerticalView product;

  public HomeItemProductRecommBinding(@NonNull CustomProductVerticalView rootView,
      @NonNull CustomProductVerticalView product) {
    this.rootView = rootView;
    this.product = product;
  }

  @Override
  @NonNull
  public CustomProductVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_product_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductRecommBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no lookup here, and a null cast succeeds, so a
    // null rootView would otherwise reach the constructor. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    CustomProductVerticalView product = (CustomProductVerticalView) rootView;

    return new HomeItemProductRecommBinding((CustomProductVerticalView) rootView, product);
  }
}
