/*
 * Wraps the home_corner_common_more layout, a LinearLayout root that holds a title TextView and an
 * arrow ImageView. bind treats the root itself as the corner layout, then resolves the title and
 * arrow by id. It throws with the resource name of the first one that is absent. inflate builds
 * the layout and funnels into bind, and HomeBrandLikeItemBinding reuses bind on its included
 * corner_more view.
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

public final class HomeCornerMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cornerMoreLayout;

  @NonNull
  public final TextView cornerMoreTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Takes the arrow first and the root second, unlike the field order. From bind, rootView and
   * cornerMoreLayout receive the same object.
   */
  public HomeCornerMoreBinding(@NonNull ImageView ivArrow, @NonNull LinearLayout rootView,
      @NonNull LinearLayout cornerMoreLayout, @NonNull TextView cornerMoreTitle) {
    this.rootView = rootView;
    this.cornerMoreLayout = cornerMoreLayout;
    this.cornerMoreTitle = cornerMoreTitle;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCornerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCornerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so a given parent only supplies layout params. Attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.home_corner_common_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCornerMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    missingId: {
      // The root is cast, not searched for, so cornerMoreLayout can never take the missing-id
      // path. A root that is not a LinearLayout raises ClassCastException here.
      LinearLayout cornerMoreLayout = (LinearLayout) rootView;

      // The title is checked before the arrow, so when both are absent the message names
      // corner_more_title.
      id = R.id.corner_more_title;
      TextView cornerMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (cornerMoreTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new HomeCornerMoreBinding(ivArrow, cornerMoreLayout, cornerMoreLayout,
          cornerMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
