/*
 * Wraps the gift_corner_top_gift_dummy layout, whose binding exposes only its ConstraintLayout
 * root; no child views are looked up, so bind cannot fail on a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvobex.amorepacificmall.R;

public final class GiftCornerTopGiftDummyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public GiftCornerTopGiftDummyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCornerTopGiftDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCornerTopGiftDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_corner_top_gift_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCornerTopGiftDummyBinding bind(@NonNull View rootView) {
    // Despite the annotation, this check turns a null root into a NullPointerException with
    // message rootView before the cast is reached. A non-null root that is not a ConstraintLayout
    // fails the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GiftCornerTopGiftDummyBinding((ConstraintLayout) rootView);
  }
}
