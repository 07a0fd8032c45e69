/*
 * Binds the activity_intro layout to typed view fields. Either inflate overload builds the view
 * tree and hands its root to bind, which looks up four required children by ID in a fixed order.
 * It builds the binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the first ID that was not found. The constructor sets every field once, and the fields
 * are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultLogo;

  @NonNull
  public final ImageView splashBgImageView;

  @NonNull
  public final HorizontalScrollView splashHorizontalScrollView;

  @NonNull
  public final ImageView splashOverlayImageView;

  public ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultLogo, @NonNull ImageView splashBgImageView,
      @NonNull HorizontalScrollView splashHorizontalScrollView,
      @NonNull ImageView splashOverlayImageView) {
    this.rootView = rootView;
    this.ivDefaultLogo = ivDefaultLogo;
    this.splashBgImageView = splashBgImageView;
    this.splashHorizontalScrollView = splashHorizontalScrollView;
    this.splashOverlayImageView = splashOverlayImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so leaving the block keeps the first missing
    // ID. For example, if iv_default_logo is found but splash_bg_image_view is not, the later two
    // lookups never run and the message names splash_bg_image_view.
    missingId: {
      id = R.id.iv_default_logo;
      ImageView ivDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultLogo == null) {
        break missingId;
      }

      id = R.id.splash_bg_image_view;
      ImageView splashBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashBgImageView == null) {
        break missingId;
      }

      id = R.id.splash_horizontal_scroll_view;
      HorizontalScrollView splashHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (splashHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.splash_overlay_image_view;
      ImageView splashOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashOverlayImageView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityIntroBinding((RelativeLayout) rootView, ivDefaultLogo, splashBgImageView,
          splashHorizontalScrollView, splashOverlayImageView);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
