/*
 * Binds a membership guide item whose ConstraintLayout root holds two image views and two text
 * views. inflate builds the tree and hands the root to bind; bind casts the root, looks up the
 * four children in order, and throws with the resource name of the first child it cannot find. The
 * root fills both rootView and guideLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

/**
 * Binds telvirix_bottom_membership_item_guide. guideLayout is the root view itself.
 */
public final class MembershipGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemGrade;

  @NonNull
  public final ImageView itemMark;

  @NonNull
  public final TextView itemTitle;

  /**
   * The parameter order differs from the field order: the two images come first, then grade and
   * title, then the two layouts; callers must follow this order, because the two ImageView and the
   * two TextView parameters cannot be told apart by type.
   */
  public MembershipGuideItemBinding(@NonNull ImageView imageView, @NonNull ImageView itemMark,
      @NonNull TextView itemGrade, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideLayout) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.imageView = imageView;
    this.itemGrade = itemGrade;
    this.itemMark = itemMark;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.telvirix_bottom_membership_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipGuideItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, before
      // any child lookup.
      ConstraintLayout guideLayout = (ConstraintLayout) rootView;

      // Lookups run imageView, item_grade, item_mark, item_title, so when several are missing the
      // first in this order is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_grade;
      TextView itemGrade = ViewBindings.findChildViewById(rootView, id);
      if (itemGrade == null) {
        break missingId;
      }

      id = R.id.item_mark;
      ImageView itemMark = ViewBindings.findChildViewById(rootView, id);
      if (itemMark == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: itemMark is passed before
      // itemGrade.
      return new MembershipGuideItemBinding(imageView, itemMark, itemGrade, itemTitle,
          (ConstraintLayout) rootView, guideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
