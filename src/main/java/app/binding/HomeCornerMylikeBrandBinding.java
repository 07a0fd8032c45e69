/*
 * Binds home_corner_mylike_brand, a LinearLayout holding a RecyclerView and an included title
 * layout. inflate builds the views and calls bind, which finds both children by id. It binds the
 * title through HomeCornerCommonTitleBinding, so the title's own children are checked too, and any
 * missing id ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerMylikeBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cornerRecyclerView;

  /**
   * Nested binding for the included title, built from the view found under corner_title.
   */
  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  public HomeCornerMylikeBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cornerRecyclerView, @NonNull HomeCornerCommonTitleBinding cornerTitle) {
    this.rootView = rootView;
    this.cornerRecyclerView = cornerRecyclerView;
    this.cornerTitle = cornerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerMylikeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerMylikeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_corner_mylike_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerMylikeBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.corner_recycler_view;
      RecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there and is not caught here, so its message
      // names the title's missing child rather than corner_title.
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      return new HomeCornerMylikeBrandBinding((LinearLayout) rootView, cornerRecyclerView,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
