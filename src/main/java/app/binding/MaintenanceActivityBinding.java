/*
 * Holds the maintenance screen's views under a LinearLayout root. These are a RelativeLayout for
 * the time group, a LottieAnimationView for the logo, and three TextViews for title, message and
 * time. Callers inflate the layout or pass an existing root to bind, which finds the five children
 * in a fixed order and throws on the first ID that is absent. The returned object keeps only
 * references; it does not set text or start any animation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaintenanceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as RelativeLayout, so the layout's inspect_time_layout must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout inspectTimeLayout;

  @NonNull
  public final LottieAnimationView logoLottie;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public MaintenanceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout inspectTimeLayout, @NonNull LottieAnimationView logoLottie,
      @NonNull TextView msgText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = rootView;
    this.inspectTimeLayout = inspectTimeLayout;
    this.logoLottie = logoLottie;
    this.msgText = msgText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; when attachToParent is true it
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_maintenance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Each step first stores the ID in id, then searches. For example, if msg_text is absent, id
    // equals R.id.msg_text when the break runs and the message names it.
    missingId: {
      id = R.id.inspect_time_layout;
      RelativeLayout inspectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectTimeLayout == null) {
        break missingId;
      }

      // The logo view is the Lottie library's animation class, so the layout must declare
      // logo_lottie with that class for this typed lookup to succeed.
      id = R.id.logo_lottie;
      LottieAnimationView logoLottie = ViewBindings.findChildViewById(rootView, id);
      if (logoLottie == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five children are known non-null here, matching the constructor's NonNull parameters.
      return new MaintenanceActivityBinding((LinearLayout) rootView, inspectTimeLayout, logoLottie,
          msgText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
