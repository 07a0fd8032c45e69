/*
 * Holds typed references to the views of the fragment_tab_rank layout: a RelativeLayout root with
 * a pull-to-refresh list, a sticky scroller, a tooltip and two included sub-layouts. Callers
 * either use inflate, which creates the layout and passes its root to bind, or call bind on a root
 * that is already inflated. bind finds every child by ID before it builds the object, so a
 * constructed binding has no null field. If any of the eight children is missing, bind throws
 * instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout;

public final class FragmentTabRankBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  /**
   * Wraps the included ly_category view. bind finds it as a plain View and passes it to
   * IncludeRankScrollViewBinding.bind, so this field exposes that layout's own children.
   */
  @NonNull
  public final IncludeRankScrollViewBinding lyCategory;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final ConsecutiveScrollerLayout stickyLayout;

  @NonNull
  public final AppCompatButton tooltipClose;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final IncludeBestTabTopviewBinding topView;

  public FragmentTabRankBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderAndFooterRecyclerView listView, @NonNull IncludeRankScrollViewBinding lyCategory,
      @NonNull PullToRefreshView pullToRefresh, @NonNull ConsecutiveScrollerLayout stickyLayout,
      @NonNull AppCompatButton tooltipClose, @NonNull LinearLayout tooltipLayout,
      @NonNull TextView tooltipText, @NonNull IncludeBestTabTopviewBinding topView) {
    this.rootView = rootView;
    this.listView = listView;
    this.lyCategory = lyCategory;
    this.pullToRefresh = pullToRefresh;
    this.stickyLayout = stickyLayout;
    this.tooltipClose = tooltipClose;
    this.tooltipLayout = tooltipLayout;
    this.tooltipText = tooltipText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters;
    // attaching, when asked for, happens separately below. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each step stores the ID in id before it searches, and a failed search breaks out of this
    // labeled block. The code after the block therefore names the child that was missing. Example:
    // if tooltip_close is absent, id equals R.id.tooltip_close at the break, and the four children
    // before it were found.
    missingId: {
      id = R.id.list_view;
      HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ly_category;
      View lyCategory = ViewBindings.findChildViewById(rootView, R.id.ly_category);
      if (lyCategory == null) {
        break missingId;
      }
      // The included root is turned into its own binding only after the null check, so the nested
      // bind never receives a missing view.
      IncludeRankScrollViewBinding binding_lyCategory = IncludeRankScrollViewBinding.bind(lyCategory);

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      ConsecutiveScrollerLayout stickyLayout = ViewBindings.findChildViewById(rootView, R.id.sticky_layout);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_close;
      AppCompatButton tooltipClose = ViewBindings.findChildViewById(rootView, R.id.tooltip_close);
      if (tooltipClose == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, R.id.tooltip_layout);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, R.id.tooltip_text);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
      if (topView == null) {
        break missingId;
      }
      IncludeBestTabTopviewBinding binding_topView = IncludeBestTabTopviewBinding.bind(topView);

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentTabRankBinding((RelativeLayout) rootView, listView, binding_lyCategory,
          pullToRefresh, stickyLayout, tooltipClose, tooltipLayout, tooltipText, binding_topView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
