/*
 * Inflates or wraps the home_corner_recommend_popular_prd layout and holds typed references to its
 * root, its RecyclerView and its included title view. Both inflate methods hand the new root to
 * bind, which finds each child by id and stores it in a final field. The included title is wrapped
 * in its own binding class, so callers reach the title's children through cornerTitle.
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

public final class HomeCornerRecommendPopularBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cornerRecyclerView;

  @NonNull
  public final HomeCornerCommonTitlePopularProductBinding cornerTitle;

  public HomeCornerRecommendPopularBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cornerRecyclerView,
      @NonNull HomeCornerCommonTitlePopularProductBinding cornerTitle) {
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
  public static HomeCornerRecommendPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerRecommendPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so parent only supplies layout parameters. Attaching
    // is then done by hand, which means attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_corner_recommend_popular_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerRecommendPopularBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the block with id naming the first
      // view found missing in this order. For example, if only corner_title is absent, the error
      // names corner_title.
      id = R.id.corner_recycler_view;
      RecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitlePopularProductBinding binding_cornerTitle = HomeCornerCommonTitlePopularProductBinding.bind(cornerTitle);

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new HomeCornerRecommendPopularBinding((LinearLayout) rootView, cornerRecyclerView,
          binding_cornerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
