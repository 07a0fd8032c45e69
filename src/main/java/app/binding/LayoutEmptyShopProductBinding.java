/*
 * Binds the empty shop product layout, a LinearLayout root with one TextView for the no-data
 * message. bind checks that the text view exists and otherwise throws, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LayoutEmptyShopProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNodataProduct;

  public LayoutEmptyShopProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNodataProduct) {
    this.rootView = rootView;
    this.tvNodataProduct = tvNodataProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent only controls the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyShopProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is the only required view, so any failure names tv_nodata_product.
      id = R.id.tv_nodata_product;
      TextView tvNodataProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataProduct == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutEmptyShopProductBinding((LinearLayout) rootView, tvNodataProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
