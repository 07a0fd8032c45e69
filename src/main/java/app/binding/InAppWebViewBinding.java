/*
 * Exposes the views of the in-app browser layout under a LinearLayout root. These are five
 * ImageButtons for close, back, forward, refresh and share, a domain TextView, a RelativeLayout
 * container and a CustomWebView. Both inflate overloads load the layout and pass its root to bind,
 * which looks up all eight children in a fixed order. The holder is constructed only when every
 * lookup succeeds; a missing child ends the lookup at once and raises a NullPointerException
 * naming that child's resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InAppWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnGoBack;

  @NonNull
  public final ImageButton btnGoForward;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final RelativeLayout lyRoot;

  /**
   * A plain TextView held apart from the web view; this binding only stores the reference and
   * never sets its text.
   */
  @NonNull
  public final TextView tvDomain;

  /**
   * Named webview in lower case to match the R.id.webview identifier, unlike the webView field of
   * the auth screen binding.
   */
  @NonNull
  public final CustomWebView webview;

  public InAppWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnGoBack, @NonNull ImageButton btnGoForward,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnShare,
      @NonNull RelativeLayout lyRoot, @NonNull TextView tvDomain, @NonNull CustomWebView webview) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnGoBack = btnGoBack;
    this.btnGoForward = btnGoForward;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.lyRoot = lyRoot;
    this.tvDomain = tvDomain;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InAppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.layout_inapp_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppWebViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Lookups run button by button before the container, label and web view. For example, a layout
    // missing both btn_share and tv_domain reports only btn_share, because the first failure
    // leaves the block.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_goBack;
      ImageButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_goForward;
      ImageButton btnGoForward = ViewBindings.findChildViewById(rootView, id);
      if (btnGoForward == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ly_root;
      RelativeLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; the eight children are passed in the order the
      // constructor declares them.
      return new InAppWebViewBinding((LinearLayout) rootView, btnClose, btnGoBack, btnGoForward,
          btnRefresh, btnShare, lyRoot, tvDomain, webview);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
