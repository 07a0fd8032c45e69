/*
 * Binds the app_review_dialog_finish layout, whose only required child is tv_answer_01: inflate
 * builds the tree and defers to bind, which either wraps that TextView with the LinearLayout root
 * or throws a NullPointerException naming the id.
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

public final class AppReviewDialogFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer01;

  public AppReviewDialogFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswer01) {
    this.rootView = rootView;
    this.tvAnswer01 = tvAnswer01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReviewDialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReviewDialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterward by addView, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.app_review_dialog_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReviewDialogFinishBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the code after the block can name it; with a single lookup, a
    // failure always reports tv_answer_01.
    int id;
    missingId: {
      id = R.id.tv_answer_01;
      TextView tvAnswer01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer01 == null) {
        break missingId;
      }

      return new AppReviewDialogFinishBinding((LinearLayout) rootView, tvAnswer01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
