/*
 * Wraps an inflated home_corner_live layout, whose LinearLayout root holds two included
 * sub-layouts and a NoHScrollRecyclerView. bind finds each child by id and wraps the includes in
 * their own binding classes. It throws a NullPointerException naming the first id it cannot find.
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

public final class HomeCornerLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bindings of included layouts; callers reach the included views through these objects rather
   * than through the root.
   */
  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final NoHScrollRecyclerView rvLive;

  public HomeCornerLiveBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCornerMoreBinding cornerMore, @NonNull HomeCornerCommonTitleBinding cornerTitle,
      @NonNull NoHScrollRecyclerView rvLive) {
    this.rootView = rootView;
    this.cornerMore = cornerMore;
    this.cornerTitle = cornerTitle;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. When attachToParent is true, the parent
    // must be non-null because it is added through addView.
    View root = inflater.inflate(R.layout.home_corner_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerLiveBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // Binding the include here means a child missing inside corner_more throws from
      // HomeCornerMoreBinding.bind before corner_title or rv_live is checked.
      HomeCornerMoreBinding binding_cornerMore = HomeCornerMoreBinding.bind(cornerMore);

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleBinding binding_cornerTitle = HomeCornerCommonTitleBinding.bind(cornerTitle);

      id = R.id.rv_live;
      NoHScrollRecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new HomeCornerLiveBinding((LinearLayout) rootView, binding_cornerMore, binding_cornerTitle,
          rvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
