/*
 * Binds the activity_telvirix layout around a RelativeLayout root, mixing framework views,
 * app-defined views and a nested HeaderBackBasicBinding for the ly_top_white include. inflate
 * builds the tree and calls bind. bind resolves eight children in order and hands the included
 * header to its own binding before finishing the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

/**
 * Holds the typed child views of activity_telvirix. Each view is looked up once in bind, so a
 * built instance never has a null field.
 */
public final class TelviRixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the constructor's bottomSheet parameter, which bind takes from R.id.bs.
   */
  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final FloatingBtns lyFloatingBtns;

  @NonNull
  public final LinearLayout lyTop;

  /**
   * Holds the header's binding rather than the view found under ly_top_white, so the header's
   * views are reached through that binding.
   */
  @NonNull
  public final HeaderBackBasicBinding lyTopWhite;

  @NonNull
  public final NestedScrollView nscrollMain;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final View vTopPadding;

  /**
   * Parameters are positional and follow bind's lookup order; the same-typed RelativeLayout root
   * and bottomSheet sit side by side and can be swapped without a compile error.
   */
  public TelviRixBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomSheet,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull FloatingBtns lyFloatingBtns,
      @NonNull LinearLayout lyTop, @NonNull HeaderBackBasicBinding lyTopWhite,
      @NonNull NestedScrollView nscrollMain, @NonNull PullToRefreshView pullToRefresh,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.bs = bottomSheet;
    this.fragmentContainerView = fragmentContainerView;
    this.lyFloatingBtns = lyFloatingBtns;
    this.lyTop = lyTop;
    this.lyTopWhite = lyTopWhite;
    this.nscrollMain = nscrollMain;
    this.pullToRefresh = pullToRefresh;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelviRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelviRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so a given parent still shapes the root's layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_telvirix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelviRixBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bs;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bs);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.fragment_container_view);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ly_floating_btns;
      FloatingBtns lyFloatingBtns = ViewBindings.findChildViewById(rootView, R.id.ly_floating_btns);
      if (lyFloatingBtns == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, R.id.ly_top);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.ly_top_white;
      // Found as a plain View because it is handed straight to the nested binding below.
      View lyTopWhite = ViewBindings.findChildViewById(rootView, R.id.ly_top_white);
      if (lyTopWhite == null) {
        break missingId;
      }
      // Runs before nscroll_main, pull_to_refresh and v_top_padding are checked, so a failure in
      // the header stops bind early. Any exception it throws leaves this method directly, not
      // through the missingId path.
      HeaderBackBasicBinding binding_lyTopWhite = HeaderBackBasicBinding.bind(lyTopWhite);

      id = R.id.nscroll_main;
      NestedScrollView nscrollMain = ViewBindings.findChildViewById(rootView, R.id.nscroll_main);
      if (nscrollMain == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, R.id.v_top_padding);
      if (vTopPadding == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all eight children and the nested binding are in
      // hand.
      return new TelviRixBinding((RelativeLayout) rootView, bottomSheet, fragmentContainerView,
          lyFloatingBtns, lyTop, binding_lyTopWhite, nscrollMain, pullToRefresh, vTopPadding);
    }
    // id still holds the last id assigned before the break, so the message names exactly the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
