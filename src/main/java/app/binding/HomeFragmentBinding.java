/*
 * Binds the home_fragment layout: a RelativeLayout root containing another RelativeLayout, a
 * header-and-footer recycler list, a pull-to-refresh view and a floating time-attack view. inflate
 * creates the tree and passes its root to bind, which finds the four children by id in a fixed
 * order. Any absent child stops binding and raises a NullPointerException naming that id. A caller
 * therefore gets either a binding with all fields set or an exception.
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
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.TimeAttackFloatingView;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final TimeAttackFloatingView timeAttackFloating;

  public HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bs,
      @NonNull HeaderAndFooterRecyclerView listView, @NonNull PullToRefreshView pullToRefresh,
      @NonNull TimeAttackFloatingView timeAttackFloating) {
    this.rootView = rootView;
    this.bs = bs;
    this.listView = listView;
    this.pullToRefresh = pullToRefresh;
    this.timeAttackFloating = timeAttackFloating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. With attachToRoot false, the call returns the
    // fragment's own root, which bind requires.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bs;
      // Lookups search beneath rootView, so each child id must be found below the root rather than
      // on the root itself.
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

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

      id = R.id.time_attack_floating;
      TimeAttackFloatingView timeAttackFloating = ViewBindings.findChildViewById(rootView, id);
      if (timeAttackFloating == null) {
        break missingId;
      }

      // All four children come from separate lookups; the root is only cast. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new HomeFragmentBinding((RelativeLayout) rootView, bs, listView, pullToRefresh,
          timeAttackFloating);
    }
    // id keeps the value from the failed step. If pull_to_refresh is missing, the message names it
    // and time_attack_floating is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
