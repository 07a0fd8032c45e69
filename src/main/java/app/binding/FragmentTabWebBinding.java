/*
 * Binds the fragment_tab_web layout: a RelativeLayout root holding a ly_root container, a
 * CustomWebView and a PullToRefreshView. inflate creates the view tree and delegates to bind. bind
 * looks up the three children by ID and throws a NullPointerException naming the first one it
 * cannot find.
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
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

public final class FragmentTabWebBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final CustomWebView mainTabWebView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  public FragmentTabWebBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyRoot,
      @NonNull CustomWebView mainTabWebView, @NonNull PullToRefreshView pullToRefresh) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.mainTabWebView = mainTabWebView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tab_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Lookups run in the order ly_root, main_tab_web_view, pull_to_refresh, and id is set before
    // each one, so the message after the block names the child that broke out. For example, if
    // only the web view is missing, the error names main_tab_web_view.
    missingId: {
      id = R.id.ly_root;
      RelativeLayout lyRoot = ViewBindings.findChildViewById(rootView, R.id.ly_root);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.main_tab_web_view;
      CustomWebView mainTabWebView = ViewBindings.findChildViewById(rootView, R.id.main_tab_web_view);
      if (mainTabWebView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentTabWebBinding((RelativeLayout) rootView, lyRoot, mainTabWebView,
          pullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
