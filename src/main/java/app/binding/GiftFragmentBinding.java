/*
 * Wraps an inflated gift_fragment layout and exposes its twelve child views as typed final fields.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind, and both paths end in bind. bind finds each child by id and wraps the
 * four included sub-layouts in their own binding classes. It calls the constructor only when every
 * lookup succeeded, so an instance returned by bind never holds a null field. A failed lookup ends
 * bind with a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.gift.view.item.GiftFilterView;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;
import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip;

public final class GiftFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value of getRoot. bind casts the given view to
   * RelativeLayout for this field, so the layout's root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  /**
   * Binding of an included sub-layout rather than a plain view; the included children are reached
   * through this object.
   */
  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final GiftItemEmptyBinding topGiftEmpty;

  @NonNull
  public final GiftFilterView topGiftFilterView;

  @NonNull
  public final HomeCornerMoreBinding topGiftMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topGiftRecyclerView;

  @NonNull
  public final HomeSlidingTabStrip topGiftTabs;

  @NonNull
  public final HomeCornerCommonTitleGiftTopBinding topGiftTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views as given without checking them; only the bind path guarantees that none is
   * null.
   */
  public GiftFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bs, @NonNull FooterBinding footer,
      @NonNull HeaderAndFooterRecyclerView listView, @NonNull PullToRefreshView pullToRefresh,
      @NonNull ConsecutiveScrollerLayout stickyLayout,
      @NonNull GiftItemEmptyBinding topGiftEmpty, @NonNull GiftFilterView topGiftFilterView,
      @NonNull HomeCornerMoreBinding topGiftMore,
      @NonNull androidx.recyclerview.widget.RecyclerView topGiftRecyclerView,
      @NonNull HomeSlidingTabStrip topGiftTabs, @NonNull HomeCornerCommonTitleGiftTopBinding topGiftTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bs = bs;
    this.footer = footer;
    this.listView = listView;
    this.pullToRefresh = pullToRefresh;
    this.stickyLayout = stickyLayout;
    this.topGiftEmpty = topGiftEmpty;
    this.topGiftFilterView = topGiftFilterView;
    this.topGiftMore = topGiftMore;
    this.topGiftRecyclerView = topGiftRecyclerView;
    this.topGiftTabs = topGiftTabs;
    this.topGiftTitle = topGiftTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the returned view is the layout's own
    // root, not the parent. The parent, when given, still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.gift_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static GiftFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the reported id is the
      // first one. For example, with both list_view and view_divider absent, id still holds
      // list_view when the break happens.
      id = R.id.bs;
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      // Included layouts are found as a plain View and then bound by their own binding class. That
      // bind can throw for a child missing inside the include before any later lookup here runs.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.list_view;
      HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConsecutiveScrollerLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.top_gift_empty;
      View topGiftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topGiftEmpty == null) {
        break missingId;
      }
      GiftItemEmptyBinding binding_topGiftEmpty = GiftItemEmptyBinding.bind(topGiftEmpty);

      id = R.id.top_gift_filter_view;
      GiftFilterView topGiftFilterView = ViewBindings.findChildViewById(rootView, id);
      if (topGiftFilterView == null) {
        break missingId;
      }

      id = R.id.top_gift_more;
      View topGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (topGiftMore == null) {
        break missingId;
      }
      HomeCornerMoreBinding binding_topGiftMore = HomeCornerMoreBinding.bind(topGiftMore);

      id = R.id.top_gift_recycler_view;
      // findChildViewById takes its type from the variable, so a view found under this id that is
      // not a RecyclerView throws ClassCastException instead of taking the missing-view path.
      androidx.recyclerview.widget.RecyclerView topGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_gift_tabs;
      HomeSlidingTabStrip topGiftTabs = ViewBindings.findChildViewById(rootView, id);
      if (topGiftTabs == null) {
        break missingId;
      }

      id = R.id.top_gift_title;
      View topGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (topGiftTitle == null) {
        break missingId;
      }
      HomeCornerCommonTitleGiftTopBinding binding_topGiftTitle = HomeCornerCommonTitleGiftTopBinding.bind(topGiftTitle);

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new GiftFragmentBinding((RelativeLayout) rootView, bs, binding_footer,
          listView, pullToRefresh, stickyLayout, binding_topGiftEmpty, topGiftFilterView,
          binding_topGiftMore, topGiftRecyclerView, topGiftTabs, binding_topGiftTitle, viewDivider);
    }
    // id holds the value set just before the failed lookup. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
