/*
 * Binds a home corner section with a title, a RecyclerView and a "more" view under a LinearLayout
 * root. inflate uses R.layout.home_corner_recommend_beauty_feed, and bind resolves corner_more,
 * corner_recycler_view and corner_title in that order. The title and "more" views are wrapped in
 * HomeCornerCommonTitleValnoRenBinding and HomeCornerMoreBinding, so their inner views are reached
 * through those nested bindings.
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

public final class HomeCornerRecommendValnoRenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final RecyclerView cornerRecyclerView;

  @NonNull
  public final HomeCornerCommonTitleValnoRenBinding cornerTitle;

  public HomeCornerRecommendValnoRenBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCornerMoreBinding cornerMore, @NonNull RecyclerView cornerRecyclerView,
      @NonNull HomeCornerCommonTitleValnoRenBinding cornerTitle) {
    this.rootView = rootView;
    this.cornerMore = cornerMore;
    this.cornerRecyclerView = cornerRecyclerView;
    this.cornerTitle = cornerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerRecommendValnoRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerRecommendValnoRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_corner_recommend_beauty_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerRecommendValnoRenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // The view found under corner_more is bound by its own binding class before the later
      // lookups. So a missing corner_recycler_view is only detected after that nested bind has
      // run.
      HomeCornerMoreBinding bindingCornerMore = HomeCornerMoreBinding.bind(cornerMore);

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
      // corner_title is handled like corner_more: found by id, then wrapped in its own binding,
      // which this class stores in place of the raw view.
      HomeCornerCommonTitleValnoRenBinding bindingCornerTitle = HomeCornerCommonTitleValnoRenBinding.bind(cornerTitle);

      return new HomeCornerRecommendValnoRenBinding((LinearLayout) rootView, bindingCornerMore,
          cornerRecyclerView, bindingCornerTitle);
    }
    // id holds the first lookup that returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
