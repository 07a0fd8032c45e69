/*
 * Binds the review screen layout: a ConstraintLayout root containing a RecyclerView and two nested
 * layouts, one for buttons and one for the title, each wrapped in its own binding type. bind
 * resolves the button layout, the list and the title layout in that order. It binds each nested
 * layout right after finding its root and throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding rather than a View; its inner views are reached through
   * AppReviewButtonBinding's own fields.
   */
  @NonNull
  public final AppReviewButtonBinding reviewButtonLayout;

  @NonNull
  public final RecyclerView reviewRecyclerview;

  @NonNull
  public final AppReviewTitleBinding reviewTitleLayout;

  public ReviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppReviewButtonBinding reviewButtonLayout,
      @NonNull RecyclerView reviewRecyclerview,
      @NonNull AppReviewTitleBinding reviewTitleLayout) {
    this.root = rootView;
    this.reviewButtonLayout = reviewButtonLayout;
    this.reviewRecyclerview = reviewRecyclerview;
    this.reviewTitleLayout = reviewTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.app_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.review_button_layout;
      // Fetched as a plain View because only its nested binding resolves the children inside it.
      View reviewButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonLayout == null) {
        break missingId;
      }
      // Called before the list lookup, so whatever the nested bind raises propagates ahead of this
      // method's remaining checks.
      AppReviewButtonBinding binding_reviewButtonLayout = AppReviewButtonBinding.bind(reviewButtonLayout);

      id = R.id.review_recyclerview;
      RecyclerView reviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.review_title_layout;
      View reviewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleLayout == null) {
        break missingId;
      }
      // The title layout is bound last; if the list is missing, this call never runs.
      AppReviewTitleBinding binding_reviewTitleLayout = AppReviewTitleBinding.bind(reviewTitleLayout);

      // Holds the two nested bindings and the list; the root cast requires a ConstraintLayout.
      return new ReviewActivityBinding((ConstraintLayout) rootView, binding_reviewButtonLayout,
          reviewRecyclerview, binding_reviewTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
