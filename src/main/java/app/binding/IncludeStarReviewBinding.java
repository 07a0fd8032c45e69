/*
 * Binds the include_star_review layout, a LinearLayout root with a review-count text and a
 * star-count text. bind looks up the two texts by id and reuses the root itself as starLayout, so
 * starLayout and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class IncludeStarReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView starCount;

  @NonNull
  public final LinearLayout starLayout;

  /**
   * The parameter order differs from the field order: starLayout comes second, before the two text
   * views. A positional call must follow this signature, not the order of the fields.
   */
  public IncludeStarReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout starLayout,
      @NonNull TextView reviewCount, @NonNull TextView starCount) {
    this.rootView = rootView;
    this.reviewCount = reviewCount;
    this.starCount = starCount;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_star_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStarReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.star_count;
      TextView starCount = ViewBindings.findChildViewById(rootView, id);
      if (starCount == null) {
        break missingId;
      }

      // starLayout is not looked up; it is the root cast again. It therefore cannot be missing,
      // and no id is recorded for it.
      LinearLayout starLayout = (LinearLayout) rootView;

      return new IncludeStarReviewBinding((LinearLayout) rootView, starLayout, reviewCount,
          starCount);
    }
    // Only review_count or star_count can be named here, whichever fails first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
