/*
 * Binds home_corner_common_more_refresh. Its root LinearLayout serves as both rootView and
 * cornerMoreLayout, and it holds a single child TextView. bind needs only corner_more_title and
 * throws a NullPointerException naming that id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerCommonMoreRefreshBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cornerMoreLayout;

  @NonNull
  public final TextView cornerMoreTitle;

  public HomeCornerCommonMoreRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cornerMoreLayout, @NonNull TextView cornerMoreTitle) {
    this.rootView = rootView;
    this.cornerMoreLayout = cornerMoreLayout;
    this.cornerMoreTitle = cornerMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonMoreRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonMoreRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.home_corner_common_more_refresh, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonMoreRefreshBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException even when
    // the title exists.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.corner_more_title;
      TextView cornerMoreTitle = ViewBindings.findChildViewById(rootView, R.id.corner_more_title);
      if (cornerMoreTitle == null) {
        break missingId;
      }

      // The same root object fills both rootView and cornerMoreLayout.
      return new HomeCornerCommonMoreRefreshBinding(root, root, cornerMoreTitle);
    }
    // Reached only through the break, when corner_more_title was not found under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
