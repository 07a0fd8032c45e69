/*
 * Binds the app_review_question_item_subject layout, whose root is a LinearLayout, to typed fields
 * for a review answer row. inflate creates the tree and passes its root to bind. bind resolves
 * five children by ID in a fixed order and reuses the root itself as reviewAnswerSubjectLayout. As
 * a result, rootView and reviewAnswerSubjectLayout are the same object in every binding that bind
 * creates. A missing child stops binding with a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class AppReviewQuestionItemSubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying review_answer_list_line satisfies bind.
   */
  @NonNull
  public final View reviewAnswerListLine;

  @NonNull
  public final AppCompatTextView reviewAnswerSubjectCounting;

  /**
   * Distinct from reviewAnswerSubjectCounting and found under its own ID. bind requires both text
   * views to be present.
   */
  @NonNull
  public final AppCompatTextView reviewAnswerSubjectCountingLimit;

  @NonNull
  public final AppCompatEditText reviewAnswerSubjectEdittext;

  /**
   * Holds the same object as rootView, because bind never looks it up by ID.
   */
  @NonNull
  public final LinearLayout reviewAnswerSubjectLayout;

  @NonNull
  public final AppCompatTextView reviewAnswerSubjectTitle;

  public AppReviewQuestionItemSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull View reviewAnswerListLine, @NonNull AppCompatTextView reviewAnswerSubjectCounting,
      @NonNull AppCompatTextView reviewAnswerSubjectCountingLimit,
      @NonNull AppCompatEditText reviewAnswerSubjectEdittext,
      @NonNull LinearLayout reviewAnswerSubjectLayout,
      @NonNull AppCompatTextView reviewAnswerSubjectTitle) {
    this.rootView = rootView;
    this.reviewAnswerListLine = reviewAnswerListLine;
    this.reviewAnswerSubjectCounting = reviewAnswerSubjectCounting;
    this.reviewAnswerSubjectCountingLimit = reviewAnswerSubjectCountingLimit;
    this.reviewAnswerSubjectEdittext = reviewAnswerSubjectEdittext;
    this.reviewAnswerSubjectLayout = reviewAnswerSubjectLayout;
    this.reviewAnswerSubjectTitle = reviewAnswerSubjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReviewQuestionItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReviewQuestionItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here, because attachToRoot is false.
    // Attaching happens below instead.
    View root = inflater.inflate(R.layout.app_review_question_item_subject, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReviewQuestionItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the failing view. For
    // example, if list_line and counting are found but counting_limit is not, the edit text,
    // layout cast and title steps never run and the error names counting_limit.
    missingId: {
      id = R.id.review_answer_list_line;
      View reviewAnswerListLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerListLine == null) {
        break missingId;
      }

      id = R.id.review_answer_subject_counting;
      AppCompatTextView reviewAnswerSubjectCounting = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerSubjectCounting == null) {
        break missingId;
      }

      id = R.id.review_answer_subject_counting_limit;
      AppCompatTextView reviewAnswerSubjectCountingLimit = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerSubjectCountingLimit == null) {
        break missingId;
      }

      id = R.id.review_answer_subject_edittext;
      AppCompatEditText reviewAnswerSubjectEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerSubjectEdittext == null) {
        break missingId;
      }

      // This takes the root instead of searching for a child, so it needs no null check. It runs
      // after the four earlier lookups succeed, and a root that is not a LinearLayout throws
      // ClassCastException here, before the title lookup.
      LinearLayout reviewAnswerSubjectLayout = (LinearLayout) rootView;

      id = R.id.review_answer_subject_title;
      AppCompatTextView reviewAnswerSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerSubjectTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root is cast again and passed both
      // as rootView and as reviewAnswerSubjectLayout.
      return new AppReviewQuestionItemSubjectBinding((LinearLayout) rootView, reviewAnswerListLine,
          reviewAnswerSubjectCounting, reviewAnswerSubjectCountingLimit,
          reviewAnswerSubjectEdittext, reviewAnswerSubjectLayout, reviewAnswerSubjectTitle);
    }
    // Builds the message from the full resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
