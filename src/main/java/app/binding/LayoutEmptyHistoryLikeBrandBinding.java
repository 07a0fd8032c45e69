/*
 * Wraps the layout_empty_history_like_brand layout, whose root is a LinearLayout and which exposes
 * no child views. inflate creates the view tree, and bind only checks and casts the root.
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

public final class LayoutEmptyHistoryLikeBrandBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutEmptyHistoryLikeBrandBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyHistoryLikeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyHistoryLikeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_history_like_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyHistoryLikeBrandBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only check is for a null root, reported with the message
    // "rootView". A root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyHistoryLikeBrandBinding((LinearLayout) rootView);
  }
}
