/*
 * Binds the app_review_question_item_measure layout: a ConstraintLayout root holding a question
 * title, three answer choices each with a label text, line views for the second and third choices,
 * and a list line. bind resolves ten ids in a fixed order, stops at the first absent one and
 * reports it by resource name. The root is stored twice, as rootView and as
 * reviewAnswerMeasureLayout, so either name reaches the same container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ReviewAnswerMeasureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView radioAnswer01;

  @NonNull
  public final TextView radioAnswer01Text;

  @NonNull
  public final AppCompatTextView radioAnswer02;

  @NonNull
  public final View radioAnswer02Line;

  @NonNull
  public final TextView radioAnswer02Text;

  @NonNull
  public final AppCompatTextView radioAnswer03;

  @NonNull
  public final View radioAnswer03Line;

  @NonNull
  public final TextView radioAnswer03Text;

  @NonNull
  public final View reviewAnswerListLine;

  /**
   * This is the same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout reviewAnswerMeasureLayout;

  @NonNull
  public final AppCompatTextView reviewAnswerRadioTitle;

  /**
   * The arguments are positional and many share a type: three AppCompatTextView choices, three
   * TextView labels and three plain Views. Swapping two of the same type in a call still compiles,
   * and the fields are silently crossed.
   */
  public ReviewAnswerMeasureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView radioAnswer01, @NonNull TextView radioAnswer01Text,
      @NonNull AppCompatTextView radioAnswer02, @NonNull View radioAnswer02Line,
      @NonNull TextView radioAnswer02Text, @NonNull AppCompatTextView radioAnswer03,
      @NonNull View radioAnswer03Line, @NonNull TextView radioAnswer03Text,
      @NonNull View reviewAnswerListLine, @NonNull ConstraintLayout reviewAnswerMeasureLayout,
      @NonNull AppCompatTextView reviewAnswerRadioTitle) {
    this.rootView = rootView;
    this.radioAnswer01 = radioAnswer01;
    this.radioAnswer01Text = radioAnswer01Text;
    this.radioAnswer02 = radioAnswer02;
    this.radioAnswer02Line = radioAnswer02Line;
    this.radioAnswer02Text = radioAnswer02Text;
    this.radioAnswer03 = radioAnswer03;
    this.radioAnswer03Line = radioAnswer03Line;
    this.radioAnswer03Text = radioAnswer03Text;
    this.reviewAnswerListLine = reviewAnswerListLine;
    this.reviewAnswerMeasureLayout = reviewAnswerMeasureLayout;
    this.reviewAnswerRadioTitle = reviewAnswerRadioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAnswerMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewAnswerMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_review_question_item_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAnswerMeasureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if
      // radio_answer_02_line and review_answer_radio_title are both missing, only
      // radio_answer_02_line appears in the message.
      id = R.id.radio_answer_01;
      AppCompatTextView radioAnswer01 = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer01 == null) {
        break missingId;
      }

      id = R.id.radio_answer_01_text;
      TextView radioAnswer01Text = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer01Text == null) {
        break missingId;
      }

      id = R.id.radio_answer_02;
      AppCompatTextView radioAnswer02 = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer02 == null) {
        break missingId;
      }

      id = R.id.radio_answer_02_line;
      View radioAnswer02Line = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer02Line == null) {
        break missingId;
      }

      id = R.id.radio_answer_02_text;
      TextView radioAnswer02Text = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer02Text == null) {
        break missingId;
      }

      id = R.id.radio_answer_03;
      AppCompatTextView radioAnswer03 = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer03 == null) {
        break missingId;
      }

      id = R.id.radio_answer_03_line;
      View radioAnswer03Line = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer03Line == null) {
        break missingId;
      }

      id = R.id.radio_answer_03_text;
      TextView radioAnswer03Text = ViewBindings.findChildViewById(rootView, id);
      if (radioAnswer03Text == null) {
        break missingId;
      }

      id = R.id.review_answer_list_line;
      View reviewAnswerListLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerListLine == null) {
        break missingId;
      }

      // This is cast rather than looked up, so it cannot trigger the missing-view path. A root of
      // another type throws ClassCastException at this point, before review_answer_radio_title is
      // checked.
      ConstraintLayout reviewAnswerMeasureLayout = (ConstraintLayout) rootView;

      id = R.id.review_answer_radio_title;
      AppCompatTextView reviewAnswerRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAnswerRadioTitle == null) {
        break missingId;
      }

      // There are twelve arguments in constructor order; the root appears first and again as the
      // eleventh.
      return new ReviewAnswerMeasureItemBinding((ConstraintLayout) rootView, radioAnswer01,
          radioAnswer01Text, radioAnswer02, radioAnswer02Line, radioAnswer02Text, radioAnswer03,
          radioAnswer03Line, radioAnswer03Text, reviewAnswerListLine, reviewAnswerMeasureLayout,
          reviewAnswerRadioTitle);
    }
    // getResourceName turns the integer id back into its package-qualified name, so the message
    // can be read without the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
