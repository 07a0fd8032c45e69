/*
 * Binds the activity_license layout: a LinearLayout root with a close ImageView, a license
 * container LinearLayout and a title TextView. inflate produces the view tree and passes its root
 * to bind. bind resolves the three children in the order img_close, layout_license, tv_title. It
 * throws a NullPointerException with the resource name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class LicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order puts imgClose before rootView, which differs from the field order. Positional
   * callers must match it.
   */
  public LicenseBinding(@NonNull ImageView imgClose, @NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLicense, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutLicense = layoutLicense;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so a given parent only supplies layout params. Attaching then
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // If all three children are absent, the message names img_close, because it is checked
      // first.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A wrong root type therefore shows up as
      // ClassCastException only when all children were found.
      return new LicenseBinding(imgClose, (LinearLayout) rootView, layoutLicense, tvTitle);
    }
    // id holds the id of the failed lookup, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
