/*
 * Wraps the search detail screen layout and gives typed access to its views once the layout has
 * been built. inflate builds the layout through a LayoutInflater and hands the root to bind. bind
 * looks up each required child by id, wraps the three included sub-layouts in their own binding
 * objects, and then calls the constructor with everything it found. The object holds only final
 * references, so it stays tied to the one view tree it was bound from. getRoot returns that tree's
 * top RelativeLayout, for example to pass to setContentView or to add to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;

public final class ActivitySearchDetailBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the inflated root to RelativeLayout, so a layout whose root
   * is another type fails there with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  /**
   * A nested binding for an included layout rather than a raw View, so the children of that layout
   * are reached through the fields of this binding.
   */
  @NonNull
  public final SearchFilterBinding filterView;

  @NonNull
  public final BannerSearchDetailBrandBinding headerView;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerList;

  @NonNull
  public final FloatingBtns searchDetailFloatingButton;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final LayoutSearchDetailHeaderBinding topView;

  @NonNull
  public final View vTopPadding;

  /**
   * Only stores the references and does no lookup or check. Callers normally go through bind,
   * which makes sure every argument comes from the same view tree.
   */
  public ActivitySearchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bs, @NonNull SearchFilterBinding filterView,
      @NonNull BannerSearchDetailBrandBinding headerView, @NonNull LinearLayout lyTop,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull HeaderAndFooterRecyclerView recyclerList,
      @NonNull FloatingBtns searchDetailFloatingButton,
      @NonNull ConsecutiveScrollerLayout stickyLayout, @NonNull LayoutSearchDetailHeaderBinding topView,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.bs = bs;
    this.filterView = filterView;
    this.headerView = headerView;
    this.lyTop = lyTop;
    this.pullToRefresh = pullToRefresh;
    this.recyclerList = recyclerList;
    this.searchDetailFloatingButton = searchDetailFloatingButton;
    this.stickyLayout = stickyLayout;
    this.topView = topView;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are resolved against
    // it. Attaching is always left false here and done by addView below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached above.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. id always holds the id being tried,
    // so after a break it names the view that was absent. For example, if bs and filter_view are
    // found but header_view is not, the block stops at header_view and the error names it.
    missingId: {
      id = R.id.bs;
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.filter_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Included layouts are fetched as plain Views because they are wrapped in their own binding
      // on the next step.
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // The lookups inside the included view are left to SearchFilterBinding.bind, which runs only
      // after filter_view itself has been found.
      SearchFilterBinding binding_filterView = SearchFilterBinding.bind(filterView);

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      BannerSearchDetailBrandBinding binding_headerView = BannerSearchDetailBrandBinding.bind(headerView);

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      HeaderAndFooterRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.search_detail_floating_button;
      FloatingBtns searchDetailFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailFloatingButton == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConsecutiveScrollerLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      LayoutSearchDetailHeaderBinding binding_topView = LayoutSearchDetailHeaderBinding.bind(topView);

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the inflated root to be
      // a RelativeLayout.
      return new ActivitySearchDetailBinding((RelativeLayout) rootView, bs,
          binding_filterView, binding_headerView, lyTop, pullToRefresh, recyclerList,
          searchDetailFloatingButton, stickyLayout, binding_topView, vTopPadding);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // so the message points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
