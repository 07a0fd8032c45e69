/*
 * Wraps the home_corner_common_more_sub layout and exposes a title text and an arrow image as
 * typed fields. Its root LinearLayout also serves as the group-more container. bind casts the
 * root, then looks up the two children by ID, and builds the binding only when both are found.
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

public final class HomeCornerCommonMoreSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout groupMoreLayout;

  @NonNull
  public final TextView groupMoreTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The parameter order starts with ivArrow, unlike the field order, so callers must pass the
   * arrow image first.
   */
  public HomeCornerCommonMoreSubBinding(@NonNull ImageView ivArrow,
      @NonNull LinearLayout rootView, @NonNull LinearLayout groupMoreLayout,
      @NonNull TextView groupMoreTitle) {
    this.root = rootView;
    this.groupMoreLayout = groupMoreLayout;
    this.groupMoreTitle = groupMoreTitle;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCornerCommonMoreSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerCommonMoreSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_corner_common_more_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerCommonMoreSubBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException without reaching the missing-view report.
      LinearLayout groupMoreLayout = (LinearLayout) rootView;

      id = R.id.group_more_title;
      TextView groupMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new HomeCornerCommonMoreSubBinding(ivArrow, (LinearLayout) rootView, groupMoreLayout,
          groupMoreTitle);
    }
    // Reached only through a break. At that point id holds group_more_title or iv_arrow, whichever
    // lookup first came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
