/*
 * Holds typed references to the views of the fragment_tab_brand layout: a RelativeLayout root that
 * contains a HeaderAndFooterRecyclerView and a PullToRefreshView. inflate creates the layout and
 * hands its root to bind. bind looks up each required child by id, then either builds the holder
 * or throws, naming the first id it could not find.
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

public final class BrandTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  public BrandTabBinding(@NonNull RelativeLayout rootView,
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
  public static BrandTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached, so a given parent only supplies layout params.
    // Attaching happens on the next lines, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both children are absent, id still holds list_view when the
      // block is left, so the error names list_view.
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

      return new BrandTabBinding((RelativeLayout) rootView, listView, pullToRefresh);
    }
    // id holds the id whose lookup failed. It is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
