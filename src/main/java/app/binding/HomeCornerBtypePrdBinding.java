/*
 * Binds the home_corner_btype_prd layout: a LinearLayout root holding an included "more" section,
 * a NoHScrollRecyclerView, an included title section and a subtitle text. inflate builds the tree
 * against an optional parent and passes the root to bind. bind resolves the children in a fixed
 * order and wraps each included section in its own binding. The first missing id ends the search
 * and is reported by resource name in a NullPointerException.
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

public final class HomeCornerBtypePrdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeCornerMoreBinding cornerMore;

  @NonNull
  public final NoHScrollRecyclerView cornerRecyclerView;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final TextView cornerTitleSubText;

  public HomeCornerBtypePrdBinding(@NonNull LinearLayout rootView,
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
  public static HomeCornerBtypePrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerBtypePrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent; the
    // parent only supplies layout params. Attaching is done afterwards, and only when requested.
    View root = inflater.inflate(R.layout.home_corner_btype_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerBtypePrdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // Wrapping corner_more here runs HomeCornerMoreBinding's own checks first. A view missing
      // inside that section is therefore reported before the recycler view is even looked up.
      HomeCornerMoreBinding binding__corner_more = HomeCornerMoreBinding.bind(cornerMore);

      id = R.id.corner_recycler_view;
      NoHScrollRecyclerView cornerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerRecyclerView == null) {
        break missingId;
      }

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleBinding binding__corner_title = HomeCornerCommonTitleBinding.bind(cornerTitle);

      id = R.id.corner_title_sub_text;
      TextView cornerTitleSubText = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleSubText == null) {
        break missingId;
      }

      // Both included sections are stored as bindings, not as views, so their root views are
      // reached through getRoot().
      return new HomeCornerBtypePrdBinding((LinearLayout) rootView, binding__corner_more,
          cornerRecyclerView, binding__corner_title, cornerTitleSubText);
    }
    // id holds the last id tried. For example, a missing corner_title_sub_text is reported only
    // after the other three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
