/*
 * Holds direct references to the views of the app review dialog's start screen, so callers need no
 * repeated lookups. Either inflate overload inflates R.layout.app_review_dialog_start_01 and
 * passes its root to bind. bind checks each required child and builds the holder, and it can also
 * be called alone on a view inflated elsewhere. The root view also serves as
 * appReviewDialogLayout, so both fields refer to the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class AppReviewDialogStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appReviewDialogLayout;

  @NonNull
  public final TextView tvAnswer01;

  @NonNull
  public final TextView tvAnswer02;

  @NonNull
  public final TextView tvAnswer03;

  @NonNull
  public final AppCompatTextView tvAnswerTitle;

  public AppReviewDialogStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appReviewDialogLayout, @NonNull TextView tvAnswer01,
      @NonNull TextView tvAnswer02, @NonNull TextView tvAnswer03,
      @NonNull AppCompatTextView tvAnswerTitle) {
    this.rootView = rootView;
    this.appReviewDialogLayout = appReviewDialogLayout;
    this.tvAnswer01 = tvAnswer01;
    this.tvAnswer02 = tvAnswer02;
    this.tvAnswer03 = tvAnswer03;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReviewDialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReviewDialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params of the
    // parent's type, and attaching is done by hand below. Because of that, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_review_dialog_start_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReviewDialogStartBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is the dialog layout, so it is cast instead of looked up. A root that is
      // not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout appReviewDialogLayout = (LinearLayout) rootView;

      id = R.id.tv_answer_01;
      TextView tvAnswer01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer01 == null) {
        break missingId;
      }

      id = R.id.tv_answer_02;
      TextView tvAnswer02 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer02 == null) {
        break missingId;
      }

      id = R.id.tv_answer_03;
      TextView tvAnswer03 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer03 == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      AppCompatTextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The same root view fills both the rootView and appReviewDialogLayout slots.
      return new AppReviewDialogStartBinding(appReviewDialogLayout, appReviewDialogLayout,
          tvAnswer01, tvAnswer02, tvAnswer03, tvAnswerTitle);
    }
    // Reached only through a break, with id left at the first lookup that returned null.
    // getResourceName gives its package:type/entry name for the message, and views after that one
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
