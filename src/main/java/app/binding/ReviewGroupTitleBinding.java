/*
 * Inflates or wraps the app_review_group_title layout and holds its ConstraintLayout root, a title
 * text view and a RecyclerView. Both inflate methods pass the root to bind, which finds the two
 * children by id and stores them in final fields. The root is exposed twice, as rootView and as
 * reviewGroupLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class ReviewGroupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reviewGroupLayout;

  @NonNull
  public final AppCompatTextView reviewGroupListTitle;

  @NonNull
  public final RecyclerView reviewGroupRecyclerview;

  public ReviewGroupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewGroupLayout,
      @NonNull AppCompatTextView reviewGroupListTitle,
      @NonNull RecyclerView reviewGroupRecyclerview) {
    this.rootView = rootView;
    this.reviewGroupLayout = reviewGroupLayout;
    this.reviewGroupListTitle = reviewGroupListTitle;
    this.reviewGroupRecyclerview = reviewGroupRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_review_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewGroupTitleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // reviewGroupLayout comes from casting the root, not from a lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, before any id is checked.
      ConstraintLayout reviewGroupLayout = (ConstraintLayout) rootView;

      // Only these two ids can end in the NullPointerException below, and id is left on whichever
      // one is found missing first.
      id = R.id.review_group_list_title;
      AppCompatTextView reviewGroupListTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroupListTitle == null) {
        break missingId;
      }

      id = R.id.review_group_recyclerview;
      RecyclerView reviewGroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroupRecyclerview == null) {
        break missingId;
      }

      return new ReviewGroupTitleBinding((ConstraintLayout) rootView, reviewGroupLayout,
          reviewGroupListTitle, reviewGroupRecyclerview);
    }
    // The message carries the resource name of the missing id, for example the
    // review_group_recyclerview entry when the title was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
