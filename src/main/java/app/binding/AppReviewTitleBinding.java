/*
 * Gives typed access to the views of the app_review_activity_title layout. inflate builds the view
 * tree, bind finds the close image and the review line inside it, and the constructor keeps both
 * next to the RelativeLayout root. Both inflate overloads end in bind, so a missing view fails the
 * same way whichever entry point is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class AppReviewTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View reviewLine;

  public AppReviewTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull View reviewLine) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.reviewLine = reviewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the parent still shapes the root's
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_review_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReviewTitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, R.id.review_line);
      if (reviewLine == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      return new AppReviewTitleBinding((RelativeLayout) rootView, imgClose, reviewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
