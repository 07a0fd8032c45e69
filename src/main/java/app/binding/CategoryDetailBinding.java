/*
 * Holds direct references to the children of one inflated layout, so callers read fields instead
 * of repeating view lookups. Both inflate overloads build the view tree and then hand it to bind.
 * bind resolves ten required children under the root in a fixed order and throws on the first one
 * it cannot find. The children at filter_view, header_view and top_view are included layouts, so
 * they are stored as their own binding objects, whose bind calls check their inner views in the
 * same pass.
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

/** ViewBinding for R.layout.activity_category_detail. */
public final class CategoryDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  /**
   * Holds the binding of the included layout at R.id.filter_view rather than the View itself;
   * headerView and topView follow the same pattern.
   */
  @NonNull
  public final SearchFilterBinding filterView;

  @NonNull
  public final LayoutCategoryTabBinding headerView;

  @NonNull
  public final FloatingBtns lyFloatingButton;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final HeaderAndFooterRecyclerView recyclerList;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final HeaderBackBasicBinding topView;

  @NonNull
  public final View vTopPadding;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public CategoryDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bs,
      @NonNull SearchFilterBinding filterView, @NonNull LayoutCategoryTabBinding headerView,
      @NonNull FloatingBtns lyFloatingButton, @NonNull LinearLayout lyTop,
      @NonNull PullToRefreshView pullToRefresh,
      @NonNull HeaderAndFooterRecyclerView recyclerList,
      @NonNull ConsecutiveScrollerLayout stickyLayout, @NonNull HeaderBackBasicBinding topView,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.bs = bs;
    this.filterView = filterView;
    this.headerView = headerView;
    this.lyFloatingButton = lyFloatingButton;
    this.lyTop = lyTop;
    this.pullToRefresh = pullToRefresh;
    this.recyclerList = recyclerList;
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
  public static CategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left to
    // addView below, because inflate with attachToRoot true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CategoryDetailBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so when control leaves the labelled block by break it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bs;
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.filter_view;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // SearchFilterBinding.bind checks the included layout's own children, so a failure inside it
      // is thrown from there rather than from the missingId path below.
      SearchFilterBinding binding_filterView = SearchFilterBinding.bind(filterView);

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LayoutCategoryTabBinding binding_headerView = LayoutCategoryTabBinding.bind(headerView);

      id = R.id.ly_floating_button;
      FloatingBtns lyFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (lyFloatingButton == null) {
        break missingId;
      }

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
      HeaderBackBasicBinding binding_topView = HeaderBackBasicBinding.bind(topView);

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CategoryDetailBinding((RelativeLayout) rootView, bs, binding_filterView,
          binding_headerView, lyFloatingButton, lyTop, pullToRefresh, recyclerList, stickyLayout,
          binding_topView, vTopPadding);
    }
    // Reached only through break. If ly_top is absent, id equals R.id.ly_top and getResourceName
    // returns its package:id/ly_top name, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
