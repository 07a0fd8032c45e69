/*
 * Holds typed references into the home_corner_common_title_beauty_feed layout: a ConstraintLayout
 * root with an ImageView and a TextView inside. inflate builds the view tree and hands it to bind.
 * bind finds the two children by id and reuses the root itself as cornerTitleLayout. It then
 * returns the filled binding, or throws naming the first missing id. getRoot returns the same root
 * that was inflated or passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.amorepacificmall.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCornerCommonTitleValnoRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cornerTitleFunction;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout cornerTitleLayout;

  @NonNull
  public final TextView cornerTitleText;

  public HomeCornerCommonTitleValnoRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cornerTitleFunction, @NonNull ConstraintLayout cornerTitleLayout,
      @NonNull TextView cornerTitleText) {
    this.rootView = rootView;
    this.cornerTitleFunction = cornerTitleFunction;
    this.cornerTitleLayout = cornerTitleLayout;
    this.cornerTitleText = cornerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerCommonTitleValnoRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonTitleValnoRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always passes false
    // for attach. The explicit addView below does the attaching, and with attachToParent true a
    // null parent fails there.
    View root = inflater.inflate(R.layout.home_corner_common_title_beauty_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonTitleValnoRenBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.corner_title_function;
      ImageView cornerTitleFunction = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleFunction == null) {
        break missingId;
      }

      // The root is the title layout itself, so no lookup is needed; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout cornerTitleLayout = (ConstraintLayout) rootView;

      id = R.id.corner_title_text;
      TextView cornerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cornerTitleText == null) {
        break missingId;
      }

      return new HomeCornerCommonTitleValnoRenBinding((ConstraintLayout) rootView,
          cornerTitleFunction, cornerTitleLayout, cornerTitleText);
    }
    // Reached only by a break. id still holds the last id tried, so for a missing
    // corner_title_text the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
