/*
 * Binds the home_item_time_attack_floating layout, rooted at a ConstraintLayout, to typed fields.
 * inflate creates the layout unattached, optionally adds it to the parent, and passes the root to
 * bind. bind finds two required children and casts the root, and it throws an exception naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class TimeAttackFloatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingImage;

  @NonNull
  public final ConstraintLayout floatingLayout;

  @NonNull
  public final TextView floatingText;

  public TimeAttackFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingImage, @NonNull ConstraintLayout floatingLayout,
      @NonNull TextView floatingText) {
    this.rootView = rootView;
    this.floatingImage = floatingImage;
    this.floatingLayout = floatingLayout;
    this.floatingText = floatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAttackFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeAttackFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; if attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.home_item_time_attack_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeAttackFloatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // If floating_image is missing, id holds R.id.floating_image at the break, and neither the
    // root cast nor the floating_text lookup runs.
    missingId: {
      id = R.id.floating_image;
      ImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingImage == null) {
        break missingId;
      }

      // Same object as rootView. Because it is a cast of the root, a root that is not a
      // ConstraintLayout throws ClassCastException once floating_image has been found.
      ConstraintLayout floatingLayout = (ConstraintLayout) rootView;

      id = R.id.floating_text;
      TextView floatingText = ViewBindings.findChildViewById(rootView, id);
      if (floatingText == null) {
        break missingId;
      }

      return new TimeAttackFloatingBinding((ConstraintLayout) rootView, floatingImage,
          floatingLayout, floatingText);
    }
    // Reached only through a break; the full resource name of the stored id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
