/*
 * Binds the three required children of a LinearLayout-rooted layout: a RecyclerView, a TextView
 * and an included title layout stored as its own binding. inflate creates the tree and calls bind,
 * which looks the ids up in order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/** ViewBinding for R.layout.home_corner_brand_logo. */
public final class HomeCornerBrandLogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cornerRecyclerView;

  @NonNull
  public final TextView cornerSearch;

  @NonNull
  public final HomeCornerCommonTitleBrandBinding cornerTitle;

  public HomeCornerBrandLogoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cornerRecyclerView, @NonNull TextView cornerSearch,
      @NonNull HomeCornerCommonTitleBrandBinding cornerTitle) {
    this.rootView = rootView;
    this.cornerRecyclerView = cornerRecyclerView;
    this.cornerSearch = cornerSearch;
    this.cornerTitle = cornerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerBrandLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerBrandLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets parent-derived LayoutParams
    // while inflate still returns the root itself; addView attaches it only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.home_corner_brand_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerBrandLogoBinding bind(@NonNull View rootView) {
    int id;
    // The only normal exit is the return inside the block; each break leaves id set to the lookup
    // that failed.
    missingId: {
      id = R.id.corner_recycler_view;
      RecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_search;
      TextView cornerSearch = ViewBindings.findChildViewById(rootView, id);
      if (cornerSearch == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      // The title view is a whole included layout, so it is wrapped by
      // HomeCornerCommonTitleBrandBinding.bind, which checks its inner views before this binding
      // is built.
      HomeCornerCommonTitleBrandBinding binding_cornerTitle = HomeCornerCommonTitleBrandBinding.bind(cornerTitle);

      // The cast requires the layout root to be a LinearLayout.
      return new HomeCornerBrandLogoBinding((LinearLayout) rootView, cornerRecyclerView,
          cornerSearch, binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
