/*
 * Wraps the item_message_box_no_data layout, whose LinearLayout root is the only view it binds; no
 * children are looked up.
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

public final class NoDataItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoDataItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent supplies layout params only; attaching afterwards requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_message_box_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataItemBinding bind(@NonNull View rootView) {
    // With no children to look up, bind has only two checks: this explicit null test and the cast
    // below. The cast throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoDataItemBinding((LinearLayout) rootView);
  }
}
