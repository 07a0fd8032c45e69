/*
 * Binds the shopping history header layout, a ConstraintLayout root with a name text and a
 * description text. bind looks up both by ID, name first. It returns the holder only if both
 * exist; otherwise it throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as AppCompatTextView while tvShoppingDesc is a plain TextView, so tv_name must be
   * declared with the AppCompat class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvShoppingDesc;

  public ShoppingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvShoppingDesc) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvShoppingDesc = tvShoppingDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, parent must be non-null; inflation itself never adds the view.
    View root = inflater.inflate(R.layout.my_history_item_shopping_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // If both children are absent, only tv_name is reported, since the first failure leaves the
    // block.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shopping_desc;
      TextView tvShoppingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingDesc == null) {
        break missingId;
      }

      return new ShoppingHeaderBinding((ConstraintLayout) rootView, tvName, tvShoppingDesc);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
