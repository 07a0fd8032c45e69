/*
 * Binds home_corner_common_empty, whose only bound view is its LinearLayout root. rootView and
 * homeCornerEmpty therefore hold the same object. bind performs no child lookups, so unlike
 * sibling bindings it never reports a missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerCommonEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCornerEmpty;

  public HomeCornerCommonEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCornerEmpty) {
    this.rootView = rootView;
    this.homeCornerEmpty = homeCornerEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_corner_common_empty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, rather than one naming a
    // view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here. This cast and the null
    // check are the only failure points.
    LinearLayout homeCornerEmpty = (LinearLayout) rootView;

    return new HomeCornerCommonEmptyBinding((LinearLayout) rootView, homeCornerEmpty);
  }
}
