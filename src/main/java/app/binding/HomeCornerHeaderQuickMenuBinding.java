/*
 * Wraps the home_corner_header_quick_menu layout, whose root LinearLayout holds a
 * NoHScrollRecyclerView. inflate creates the tree and passes the root to bind, which resolves the
 * recycler by id and fails with a NullPointerException naming the id when it is absent.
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
import com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2.NoHScrollRecyclerView;

public final class HomeCornerHeaderQuickMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cornerHeaderQuickMenuLayout;

  @NonNull
  public final NoHScrollRecyclerView cornerRecyclerView;

  public HomeCornerHeaderQuickMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cornerHeaderQuickMenuLayout,
      @NonNull NoHScrollRecyclerView cornerRecyclerView) {
    this.rootView = rootView;
    this.cornerHeaderQuickMenuLayout = cornerHeaderQuickMenuLayout;
    this.cornerRecyclerView = cornerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerHeaderQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerHeaderQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root rather than the
    // parent, while the parent still shapes its layout params. Attaching happens afterwards and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_corner_header_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerHeaderQuickMenuBinding bind(@NonNull View rootView) {
    // The root itself fills cornerHeaderQuickMenuLayout through a cast, not a lookup, so that
    // field and rootView are the same LinearLayout object.
    LinearLayout cornerHeaderQuickMenuLayout = (LinearLayout) rootView;

    int id = R.id.corner_recycler_view;
    NoHScrollRecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (cornerRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomeCornerHeaderQuickMenuBinding((LinearLayout) rootView,
         cornerHeaderQuickMenuLayout, cornerRecyclerView);
  }
}
