/*
 * Binds the home_corner_category_rank_prd layout, exposing an included refreshable "more" section,
 * an included title, a HomeSlidingTabStrip and a ViewPager2. inflate produces the view tree and
 * hands its root to bind. bind checks four ids in order and builds the object only when all four
 * are present. The tab strip and the pager are held side by side; nothing here connects them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip;

public final class HomeCornerCategoryRankPrdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeCornerCommonMoreRefreshBinding cornerMore;

  @NonNull
  public final HomeCornerCommonTitleBinding cornerTitle;

  @NonNull
  public final HomeSlidingTabStrip tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeCornerCategoryRankPrdBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCornerCommonMoreRefreshBinding cornerMore,
      @NonNull HomeCornerCommonTitleBinding cornerTitle, @NonNull HomeSlidingTabStrip tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cornerMore = cornerMore;
    this.cornerTitle = cornerTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCategoryRankPrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCategoryRankPrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs. A true attachToParent is honored afterwards through addView.
    View root = inflater.inflate(R.layout.home_corner_category_rank_prd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCategoryRankPrdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.corner_more;
      View cornerMore = ViewBindings.findChildViewById(rootView, id);
      if (cornerMore == null) {
        break missingId;
      }
      // The corner_more view is bound with the refresh variant of the more section, not
      // HomeCornerMoreBinding. Binding it checks that section's own children at once.
      HomeCornerCommonMoreRefreshBinding binding__corner_more = HomeCornerCommonMoreRefreshBinding.bind(cornerMore);

      id = R.id.corner_title;
      View cornerTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleBinding binding__corner_title = HomeCornerCommonTitleBinding.bind(cornerTitle);

      id = R.id.tabs;
      HomeSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new HomeCornerCategoryRankPrdBinding((LinearLayout) rootView, binding__corner_more,
          binding__corner_title, tabs, viewPager);
    }
    // For example, if tabs is absent, id was last set to R.id.tabs, so the message names tabs and
    // view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
