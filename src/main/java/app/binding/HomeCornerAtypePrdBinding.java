/*
 * Binds a product corner view tree. inflate builds R.layout.home_corner_atype_prd and passes its
 * root to bind, which finds a more-button include, a NoHScrollRecyclerView, a title include and a
 * subtitle text view. The two included subtrees are first found as plain views and then passed to
 * HomeCornerMoreBinding.bind and HomeCornerCommonTitleBinding.bind; the resulting bindings are
 * stored instead of the raw views. Any missing required view ends in a NullPointerException
 * carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.home.view.item.viewpager2.NoHScrollRecyclerView;

/**
 * ✅ - A타입 상품 코너 바인딩
 */
public final class HomeCornerAtypePrdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the corner_more view, not the view itself.
   */
  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final NoHScrollRecyclerView cornerRecyclerView;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final TextView cornerTitleSubText;

  public HomeCornerAtypePrdBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCornerMoreBinding cornerMore,
      @NonNull NoHScrollRecyclerView cornerRecyclerView,
      @NonNull HomeCornerCommonTitleBinding cornerTitle, @NonNull TextView cornerTitleSubText) {
    this.rootView = rootView;
    this.cornerMore = cornerMore;
    this.cornerRecyclerView = cornerRecyclerView;
    this.cornerTitle = cornerTitle;
    this.cornerTitleSubText = cornerTitleSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerAtypePrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerAtypePrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still gives the root layout params from that
    // parent. Adding the root afterwards keeps inflate's return value the new root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.home_corner_atype_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerAtypePrdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // Runs before corner_recycler_view is looked up, so a failure inside the nested bind shows
      // up before any later lookup happens.
      HomeCornerMoreBinding binding_cornerMore = HomeCornerMoreBinding.bind(cornerMore);

      id = R.id.corner_recycler_view;
      // findChildViewById is generic. If the view with this id is not a NoHScrollRecyclerView, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      NoHScrollRecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      id = R.id.corner_title_sub_text;
      TextView cornerTitleSubText = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleSubText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a root of
      // another type fails last, with a ClassCastException.
      return new HomeCornerAtypePrdBinding((LinearLayout) rootView, binding_cornerMore,
          cornerRecyclerView, binding_cornerTitle, cornerTitleSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
