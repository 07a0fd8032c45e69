/*
 * Wraps the auth screen layout, whose root is a LinearLayout, and exposes its RelativeLayout
 * container and CustomWebView as final fields. Callers can inflate the layout, optionally
 * attaching it to a parent. They can also hand an already inflated root to bind, which looks up
 * each required child by ID and builds the holder only if it finds all of them.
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
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final CustomWebView webView;

  public AuthActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout lyRoot,
      @NonNull CustomWebView webView) {
    this.root = rootView;
    this.lyRoot = lyRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Children are checked in field order. For example, if ly_root is found but webView is not, id
    // still holds R.id.webView when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.ly_root;
      RelativeLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AuthActivityBinding((LinearLayout) rootView, lyRoot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
