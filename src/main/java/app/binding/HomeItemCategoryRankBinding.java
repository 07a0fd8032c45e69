/*
 * Wraps the home_item_category_rank layout, a RelativeLayout root holding one RecyclerView for
 * products. inflate creates the tree, optionally adds it to the parent, and passes it to bind.
 * bind looks up the RecyclerView by id and either returns the binding or throws a
 * NullPointerException carrying the resource name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemCategoryRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  public HomeItemCategoryRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCategoryRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCategoryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so bind always receives the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.home_item_category_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCategoryRankBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new HomeItemCategoryRankBinding((RelativeLayout) rootView, productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
