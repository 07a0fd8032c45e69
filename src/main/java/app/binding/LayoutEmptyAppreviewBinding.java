/*
 * Wraps layout_empty_appreview, whose only bound view is its LinearLayout root, so bind does no id
 * lookups and simply wraps the view it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.amorepacificmall.R;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyAppreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyAppreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAppreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyAppreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_appreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyAppreviewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard; a null view is reported as
    // rootView rather than as a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a LinearLayout fails this cast.
    return new LayoutEmptyAppreviewBinding((LinearLayout) rootView);
  }
}
