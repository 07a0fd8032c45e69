/*
 * Binds the gift_item_empty layout, whose only view is a LinearLayout root; inflate creates it and
 * bind wraps it, exposing that root under two fields.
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

public final class GiftItemEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  public GiftItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemEmptyBinding bind(@NonNull View rootView) {
    // There is no child to look up here, so a null root is the only failure checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must really be a LinearLayout or this cast throws ClassCastException.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    return new GiftItemEmptyBinding((LinearLayout) rootView, emptyLayout);
  }
}
