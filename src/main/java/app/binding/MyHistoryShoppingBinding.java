/*
 * Wraps my_history_fragment_shopping, whose ConstraintLayout root holds an included shopping
 * header, two plain views and a HeaderAndFooterRecyclerView. bind finds the children by id in
 * order and binds the header include through ShoppingHeaderBinding. It reuses the root for
 * lyShoppingHistory. A missing child ends bind with a NullPointerException naming that id.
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
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;

public final class MyHistoryShoppingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShoppingHeaderBinding headerShopping;

  @NonNull
  public final View headerShoppingGradient;

  @NonNull
  public final View headerShoppingMarginTopExtra;

  /**
   * Filled by bind with the root view, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout lyShoppingHistory;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerShopping;

  public MyHistoryShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShoppingHeaderBinding headerShopping, @NonNull View headerShoppingGradient,
      @NonNull View headerShoppingMarginTopExtra, @NonNull ConstraintLayout lyShoppingHistory,
      @NonNull HeaderAndFooterRecyclerView recyclerShopping) {
    this.rootView = rootView;
    this.headerShopping = headerShopping;
    this.headerShoppingGradient = headerShoppingGradient;
    this.headerShoppingMarginTopExtra = headerShoppingMarginTopExtra;
    this.lyShoppingHistory = lyShoppingHistory;
    this.recyclerShopping = recyclerShopping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.my_history_fragment_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryShoppingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.header_shopping;
      View headerShopping = ViewBindings.findChildViewById(rootView, id);
      if (headerShopping == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so an error inside the shopping header
      // surfaces first, thrown from ShoppingHeaderBinding.bind.
      ShoppingHeaderBinding binding_headerShopping = ShoppingHeaderBinding.bind(headerShopping);

      id = R.id.header_shopping_gradient;
      View headerShoppingGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerShoppingGradient == null) {
        break missingId;
      }

      id = R.id.header_shopping_margin_top_extra;
      View headerShoppingMarginTopExtra = ViewBindings.findChildViewById(rootView, id);
      if (headerShoppingMarginTopExtra == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root always exists here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout lyShoppingHistory = (ConstraintLayout) rootView;

      id = R.id.recycler_shopping;
      HeaderAndFooterRecyclerView recyclerShopping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShopping == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root is cast again for the rootView
      // field.
      return new MyHistoryShoppingBinding((ConstraintLayout) rootView, binding_headerShopping,
          headerShoppingGradient, headerShoppingMarginTopExtra, lyShoppingHistory, recyclerShopping);
    }
    // Resolves id, which still holds the failed lookup's id, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
