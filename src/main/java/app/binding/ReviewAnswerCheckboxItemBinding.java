/*
 * Binds the app_review_question_item_checkboxitem layout, whose root is a single AppCompatTextView
 * with no children to find. bind only checks for null and casts, so rootView and
 * reviewAnswerListItem refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alvobex.amorepacificmall.R;

public final class ReviewAnswerCheckboxItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView reviewAnswerListItem;

  public ReviewAnswerCheckboxItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView reviewAnswerListItem) {
    this.rootView = rootView;
    this.reviewAnswerListItem = reviewAnswerListItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAnswerCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewAnswerCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_review_question_item_checkboxitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAnswerCheckboxItemBinding bind(@NonNull View rootView) {
    // There is no id lookup to report, so a null root is named by its parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView reviewAnswerListItem = (AppCompatTextView) rootView;

    return new ReviewAnswerCheckboxItemBinding((AppCompatTextView) rootView, reviewAnswerListItem);
  }
}
