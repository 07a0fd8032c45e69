/*
 * Holds typed references into fragment_tab_pacific: a RelativeLayout root containing a
 * pull-to-refresh view, a sticky ConsecutiveScrollerLayout, a recycler list, a bs RelativeLayout
 * and three included sections. bind looks up seven children by id in a fixed order. For each
 * included section it finds a plain View and hands it to that section's own binding class, storing
 * the nested binding instead of the view. A missing id stops the search and throws a
 * NullPointerException naming it, and inflate always ends in bind with the freshly inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPacificBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  /**
   * Nested binding built from the view with id filter_view, not the view itself.
   */
  @NonNull
  public final SearchFilterBinding filterView;

  @NonNull
  public final LayoutCategoryTabBinding headerView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerList;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final PacificHeaderBinding topView;

  public TabPacificBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bs,
      @NonNull SearchFilterBinding filterView, @NonNull LayoutCategoryTabBinding headerView,
      @NonNull PullToRefreshView pullToRefresh, @NonNull HeaderAndFooterRecyclerView recyclerList,
      @NonNull ConsecutiveScrollerLayout stickyLayout, @NonNull PacificHeaderBinding topView) {
    this.rootView = rootView;
    this.bs = bs;
    this.filterView = filterView;
    this.headerView = headerView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerList = recyclerList;
    this.stickyLayout = stickyLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPacificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPacificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is the addView below, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_pacific, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPacificBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bs;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_view;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // Runs as soon as filter_view is found, before header_view is checked. An exception from
      // this nested bind passes straight out, since only the null checks here lead to the
      // missing-id report.
      SearchFilterBinding binding_filterView = SearchFilterBinding.bind(filterView);

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LayoutCategoryTabBinding binding_headerView = LayoutCategoryTabBinding.bind(headerView);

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
      // Last lookup: the binding is built only after all seven ids resolve and all three nested
      // binds return.
      PacificHeaderBinding binding_topView = PacificHeaderBinding.bind(topView);

      return new TabPacificBinding((RelativeLayout) rootView, bottomSheet, binding_filterView,
          binding_headerView, pullToRefresh, recyclerList, stickyLayout, binding_topView);
    }
    // For example, with filter_view present but header_view absent, the filter binding has already
    // been created and is discarded while the message names header_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
