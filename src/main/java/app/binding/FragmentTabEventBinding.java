/*
 * Binds fragment_tab_event, exposing its list view and pull-to-refresh view under a RelativeLayout
 * root. Both inflate methods end in bind, which requires both children and checks list_view before
 * pull_to_refresh. If one is missing, bind throws a NullPointerException naming the first id not
 * found.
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
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

public final class FragmentTabEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * Stores references only; nothing here checks for null.
   */
  public FragmentTabEventBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderAndFooterRecyclerView listView, @NonNull PullToRefreshView pullToRefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_tab_event, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabEventBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks to the error path; the return is reached only when both were found.
    missingId: {
      id = R.id.list_view;
      HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentTabEventBinding((RelativeLayout) rootView, listView, pullToRefresh);
    }
    // id still holds the value set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
