/*
 * Binds the activity_telvirix_new layout, rooted at a RelativeLayout, to typed fields. inflate
 * creates the layout unattached, optionally adds it to the parent, and passes the root to bind.
 * bind looks up seven required ids in order. For ly_top_white it finds the include's root and
 * builds the nested binding from it. Any missing id ends in an exception naming that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView;

/**
 * Views of activity_telvirix_new. lyTopWhite is a nested binding over an included layout, not a
 * view.
 */
public final class TelviRixNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final FloatingBtns lyFloatingBtns;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final HeaderBackBasicBinding lyTopWhite;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * Plain View, so bind accepts any view type under v_top_padding.
   */
  @NonNull
  public final View vTopPadding;

  @NonNull
  public final ViewPager2 viewPager;

  public TelviRixNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bs,
      @NonNull FloatingBtns lyFloatingBtns, @NonNull LinearLayout lyTop,
      @NonNull HeaderBackBasicBinding lyTopWhite, @NonNull PullToRefreshView pullToRefresh,
      @NonNull View vTopPadding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bs = bs;
    this.lyFloatingBtns = lyFloatingBtns;
    this.lyTop = lyTop;
    this.lyTopWhite = lyTopWhite;
    this.pullToRefresh = pullToRefresh;
    this.vTopPadding = vTopPadding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelviRixNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelviRixNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_telvirix_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelviRixNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the missing view. For
    // example, if pull_to_refresh is missing, id holds R.id.pull_to_refresh, and
    // HeaderBackBasicBinding.bind has already run on ly_top_white.
    missingId: {
      id = R.id.bs;
      RelativeLayout bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.ly_floating_btns;
      FloatingBtns lyFloatingBtns = ViewBindings.findChildViewById(rootView, id);
      if (lyFloatingBtns == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.ly_top_white;
      // Found as a plain View because only the include's root is needed here; the views inside the
      // include are left to HeaderBackBasicBinding.bind.
      View lyTopWhite = ViewBindings.findChildViewById(rootView, id);
      if (lyTopWhite == null) {
        break missingId;
      }
      HeaderBackBasicBinding binding_lyTopWhite = HeaderBackBasicBinding.bind(lyTopWhite);

      id = R.id.pull_to_refresh;
      PullToRefreshView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root fills only rootView; no other field shares it, unlike layouts whose root is also
      // cast into a named field.
      return new TelviRixNewBinding((RelativeLayout) rootView, bs, lyFloatingBtns, lyTop,
          binding_lyTopWhite, pullToRefresh, vTopPadding, viewPager);
    }
    // Reached only through a break; the full resource name of the stored id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
