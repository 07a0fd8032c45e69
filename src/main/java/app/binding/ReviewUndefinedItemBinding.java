/*
 * Binds the app_review_question_item_undefined layout, whose root is itself an AppCompatTextView.
 * bind rejects a null root. Otherwise it exposes that same view twice, as rootView and
 * reviewUndefined, without any id lookup.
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

public final class ReviewUndefinedItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView reviewUndefined;

  public ReviewUndefinedItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView reviewUndefined) {
    this.rootView = rootView;
    this.reviewUndefined = reviewUndefined;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewUndefinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewUndefinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so a given parent only gives layout params. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.app_review_question_item_undefined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewUndefinedItemBinding bind(@NonNull View rootView) {
    // This explicit null test is the only failure path besides the casts, since no child ids are
    // resolved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view, so both fields end up as the same object. A root of another
    // type fails this cast with ClassCastException.
    AppCompatTextView reviewUndefined = (AppCompatTextView) rootView;

    return new ReviewUndefinedItemBinding((AppCompatTextView) rootView, reviewUndefined);
  }
}
