/*
 * Binds the five child views of layout_empty_shop_product_brand under a LinearLayout root. inflate
 * creates the tree and optionally attaches it. bind then looks up go_button, iv_nodata,
 * tv_go_button, tv_nodata and tv_nodata_brand in that order, and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class EmptyShopProductBrandBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * goButton is a LinearLayout of its own, separate from rootView. tvGoButton is held in its own
   * field rather than reached through goButton.
   */
  public final LinearLayout goButton;

  public final ImageView ivNodata;

  public final TextView tvGoButton;

  public final TextView tvNodata;

  public final TextView tvNodataBrand;

  public EmptyShopProductBrandBinding(LinearLayout rootView, LinearLayout goButton,
      ImageView ivNodata, TextView tvGoButton, TextView tvNodata,
      TextView tvNodataBrand) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.ivNodata = ivNodata;
    this.tvGoButton = tvGoButton;
    this.tvNodata = tvNodata;
    this.tvNodataBrand = tvNodataBrand;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyShopProductBrandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyShopProductBrandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets this layout's root, with parent only supplying
    // layout parameters. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_shop_product_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyShopProductBrandBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.go_button;
      LinearLayout goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.tv_go_button;
      TextView tvGoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGoButton == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_nodata_brand;
      TextView tvNodataBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataBrand == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EmptyShopProductBrandBinding((LinearLayout) rootView, goButton, ivNodata,
          tvGoButton, tvNodata, tvNodataBrand);
    }
    // id holds the last id tried, which is the missing one. For example, a tree without tv_nodata
    // yields a message ending in id/tv_nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
