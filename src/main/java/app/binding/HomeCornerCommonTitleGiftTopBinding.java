/*
 * Binds a corner title layout whose root ConstraintLayout is exposed twice, as rootView and as
 * cornerTitleLayout, next to a single title TextView. bind needs only one lookup, and a missing
 * title text throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class HomeCornerCommonTitleGiftTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout cornerTitleLayout;

  @NonNull
  public final TextView cornerTitleText;

  public HomeCornerCommonTitleGiftTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cornerTitleLayout, @NonNull TextView cornerTitleText) {
    this.rootView = rootView;
    this.cornerTitleLayout = cornerTitleLayout;
    this.cornerTitleText = cornerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonTitleGiftTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonTitleGiftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and addView below runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_corner_common_title_gift_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonTitleGiftTopBinding bind(@NonNull View rootView) {
    // The root view doubles as the title layout.
    ConstraintLayout cornerTitleLayout = (ConstraintLayout) rootView;

    int id;
    // Only corner_title_text can be missing, so any failure here names that id.
    missingId: {
      id = R.id.corner_title_text;
      TextView cornerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleText == null) {
        break missingId;
      }

      return new HomeCornerCommonTitleGiftTopBinding((ConstraintLayout) rootView, cornerTitleLayout,
          cornerTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
