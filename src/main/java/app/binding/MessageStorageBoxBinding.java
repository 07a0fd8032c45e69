/*
 * Holds typed references into activity_message_storage_box: a RelativeLayout root with a header
 * view, a top padding view, a header-and-footer recycler list, floating buttons and two linear
 * layouts. inflate builds the tree and routes it through bind. bind resolves seven children by id
 * in a fixed order and builds the binding only when all seven are present. The first absent id
 * stops the search and becomes the text of a NullPointerException, so later ids are never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.footer.HeaderAndFooterRecyclerView;
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageStorageBoxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the child with id bs, which bind keeps in a local named bottomSheet.
   */
  @NonNull
  public final RelativeLayout bs;

  @NonNull
  public final FloatingBtns layoutFloating;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final HeaderAndFooterRecyclerView listView;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final AlvobexHeaderNewView mainHeaderView;

  /**
   * Typed as plain View, so bind accepts any view class under v_top_padding.
   */
  @NonNull
  public final View vTopPadding;

  public MessageStorageBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bs, @NonNull FloatingBtns layoutFloating,
      @NonNull LinearLayout layoutMain, @NonNull HeaderAndFooterRecyclerView listView,
      @NonNull LinearLayout lyRoot, @NonNull AlvobexHeaderNewView mainHeaderView,
      @NonNull View vTopPadding) {
    this.rootView = rootView;
    this.bs = bs;
    this.layoutFloating = layoutFloating;
    this.layoutMain = layoutMain;
    this.listView = listView;
    this.lyRoot = lyRoot;
    this.mainHeaderView = mainHeaderView;
    this.vTopPadding = vTopPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageStorageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageStorageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. Attaching, if asked, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_storage_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageStorageBoxBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so at the break id names exactly the view that was
    // missing. For example, if layout_main and list_view are both absent, only layout_main is
    // reported.
    missingId: {
      id = R.id.bs;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.layout_floating;
      FloatingBtns layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.list_view;
      HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ly_root;
      LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.main_header_view;
      AlvobexHeaderNewView mainHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderView == null) {
        break missingId;
      }

      id = R.id.v_top_padding;
      View vTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vTopPadding == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout; otherwise a
      // ClassCastException replaces the usual missing-id error.
      return new MessageStorageBoxBinding((RelativeLayout) rootView, bottomSheet, layoutFloating,
          layoutMain, listView, lyRoot, mainHeaderView, vTopPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
