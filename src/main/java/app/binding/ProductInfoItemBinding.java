/*
 * Binds the common product-info item: brand and product names, price texts, a tag view and an
 * included star-review layout inside a ConstraintLayout root. inflate builds the tree and hands
 * the root to bind; bind looks up each required child in order and wraps the included layout in
 * its own IncludeStarReviewBinding. If a child is missing, bind throws with the resource name of
 * the first one absent; otherwise it returns a binding whose root also fills productInfoLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView;

public final class ProductInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiTagView flagsLayout;

  /**
   * Holds a nested binding for the included layout rather than a raw View, so its own children are
   * reached through this field.
   */
  @NonNull
  public final IncludeStarReviewBinding layoutStar;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWon;

  @NonNull
  public final TextView txtOrigPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  /**
   * The argument order is fixed and several parameters share the TextView type, so swapped
   * arguments would not be caught at compile time; bind passes them in declaration order.
   */
  public ProductInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiTagView flagsLayout, @NonNull IncludeStarReviewBinding layoutStar,
      @NonNull LinearLayout priceLayout, @NonNull ConstraintLayout productInfoLayout,
      @NonNull TextView tvBrandName, @NonNull TextView tvProductName, @NonNull TextView tvWon,
      @NonNull TextView txtOrigPrice, @NonNull TextView txtPrice, @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.flagsLayout = flagsLayout;
    this.layoutStar = layoutStar;
    this.priceLayout = priceLayout;
    this.productInfoLayout = productInfoLayout;
    this.tvBrandName = tvBrandName;
    this.tvProductName = tvProductName;
    this.tvWon = tvWon;
    this.txtOrigPrice = txtOrigPrice;
    this.txtPrice = txtPrice;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.home_item_common_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flags_layout;
      MultiTagView flagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLayout == null) {
        break missingId;
      }

      id = R.id.layout_star;
      // Looked up as a plain View because the include is wrapped by its own binding class and not
      // used as a specific widget type.
      View layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }
      // The nested binding is made only after the include root was found, so bind is never given
      // null; the id variable is not changed here, and a later break reports a later id.
      IncludeStarReviewBinding binding_layoutStar = IncludeStarReviewBinding.bind(layoutStar);

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Cast and not looked up, since the product info layout is the root itself; a root of
      // another class throws a ClassCastException here.
      ConstraintLayout productInfoLayout = (ConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_won;
      TextView tvWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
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

      // Last lookup: passing this check means every required child, the include root among them,
      // has been resolved.
      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // binding_layoutStar, not the raw include View, goes into the layoutStar slot, and the root
      // is cast again, so rootView and productInfoLayout are identical.
      return new ProductInfoItemBinding((ConstraintLayout) rootView, flagsLayout,
          binding_layoutStar, priceLayout, productInfoLayout, tvBrandName, tvProductName, tvWon,
          txtOrigPrice, txtPrice, txtRate);
    }
    // Converts the failing id into its full resource name for the message; for example, a missing
    // price_layout is named price_layout rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
