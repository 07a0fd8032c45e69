/*
 * Binds the activity_webview layout. inflate builds the views, then bind finds each required child
 * by id and wraps them in this holder, so callers get typed access to the header, the floating
 * buttons and the web view. bind needs every required id under the given root. Otherwise it throws
 * a NullPointerException naming the first id it could not find, and no partial binding is
 * returned.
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
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns;
import com.alvobex.amorepacificmall.app.screen.view.header.AlvobexHeaderNewView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingBtns layoutFloating;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutWebview;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final AlvobexHeaderNewView mainHeaderView;

  @NonNull
  public final CustomWebView webMainWebView;

  public ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingBtns layoutFloating, @NonNull RelativeLayout layoutWebview,
      @NonNull RelativeLayout lyRoot, @NonNull AlvobexHeaderNewView mainHeaderView,
      @NonNull CustomWebView webMainWebView) {
    this.rootView = rootView;
    this.layoutFloating = layoutFloating;
    this.layoutWebview = layoutWebview;
    this.lyRoot = lyRoot;
    this.mainHeaderView = mainHeaderView;
    this.webMainWebView = webMainWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards; when attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so the error path can report the exact view; the order of
      // lookups decides which id is named when several are missing.
      id = R.id.layout_floating;
      FloatingBtns layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      RelativeLayout layoutWebview = (RelativeLayout) rootView;

      id = R.id.ly_root;
      RelativeLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.main_header_view;
      AlvobexHeaderNewView mainHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderView == null) {
        break missingId;
      }

      id = R.id.webMainWebView;
      CustomWebView webMainWebView = ViewBindings.findChildViewById(rootView, id);
      if (webMainWebView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, layoutFloating, layoutWebview,
          lyRoot, mainHeaderView, webMainWebView);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
