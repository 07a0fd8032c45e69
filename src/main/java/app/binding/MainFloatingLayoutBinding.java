/*
 * Wraps the main_floating_layout layout, a ConstraintLayout holding two images exposed as
 * eventIcon and eventClose. bind checks event_close first and event_icon second, and builds the
 * binding only when both exist. Otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class MainFloatingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView eventClose;

  @NonNull
  public final ImageView eventIcon;

  public MainFloatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventClose, @NonNull ImageView eventIcon) {
    this.root = rootView;
    this.eventClose = eventClose;
    this.eventIcon = eventIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout parameters; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatingLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.event_close;
      ImageView eventClose = ViewBindings.findChildViewById(rootView, id);
      if (eventClose == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MainFloatingLayoutBinding((ConstraintLayout) rootView, eventClose, eventIcon);
    }
    // Reached only through a break. If both images are missing, id names event_close, because that
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
