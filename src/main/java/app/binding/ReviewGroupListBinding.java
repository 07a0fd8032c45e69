/*
 * Binds a review group list layout whose ConstraintLayout root holds a RecyclerView. bind takes
 * the root itself as reviewGroupLayout, then requires review_group_recyclerview somewhere below
 * it. inflate builds R.layout.app_review_group_list, attaches it to a parent on request and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * ✅ - 리뷰 그룹 리스트 바인딩
 */
public final class ReviewGroupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout reviewGroupLayout;

  @NonNull
  public final RecyclerView reviewGroupRecyclerview;

  public ReviewGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewGroupLayout,
      @NonNull RecyclerView reviewGroupRecyclerview) {
    this.rootView = rootView;
    this.reviewGroupLayout = reviewGroupLayout;
    this.reviewGroupRecyclerview = reviewGroupRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, the view is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_review_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewGroupListBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any id is looked up. id is
      // still unassigned at this point, which the compiler accepts because the only break follows
      // the assignment below.
      ConstraintLayout reviewGroupLayout = (ConstraintLayout) rootView;

      id = R.id.review_group_recyclerview;
      RecyclerView reviewGroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroupRecyclerview == null) {
        break missingId;
      }

      return new ReviewGroupListBinding((ConstraintLayout) rootView, reviewGroupLayout,
          reviewGroupRecyclerview);
    }
    // Reached only when the RecyclerView lookup fails, so the message always names
    // review_group_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
