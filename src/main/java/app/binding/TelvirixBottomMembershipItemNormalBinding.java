/*
 * Binds the telvirix_bottom_membership_item_normal layout: a ConstraintLayout root, also exposed
 * as lyMembership, with date, grade, title and levels TextViews and with mark and more ImageViews.
 * inflate builds the layout and bind resolves the six children in a fixed order. The object is
 * built only when all six are found, and otherwise a NullPointerException names the first id that
 * was absent.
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

public final class TelvirixBottomMembershipItemNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemGrade;

  @NonNull
  public final ImageView itemMark;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final TextView itemTitle;

  /**
   * The same object as rootView, which bind sets from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout lyMembership;

  @NonNull
  public final TextView tvLevels;

  public TelvirixBottomMembershipItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull TextView itemGrade, @NonNull ImageView itemMark,
      @NonNull ImageView itemMore, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout lyMembership, @NonNull TextView tvLevels) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemGrade = itemGrade;
    this.itemMark = itemMark;
    this.itemMore = itemMore;
    this.itemTitle = itemTitle;
    this.lyMembership = lyMembership;
    this.tvLevels = tvLevels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelvirixBottomMembershipItemNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBottomMembershipItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below runs only for attachToParent
    // set to true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.telvirix_bottom_membership_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixBottomMembershipItemNormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups go date, grade, mark, more, title, then levels. For example, if item_mark is
      // missing, date and grade are found and the error names item_mark.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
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

      id = R.id.item_more;
      ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since a child lookup never returns the root. This
      // step cannot break out of the block, and a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout lyMembership = (ConstraintLayout) rootView;

      id = R.id.tv_levels;
      TextView tvLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvLevels == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, with rootView and lyMembership as the same
      // object.
      return new TelvirixBottomMembershipItemNormalBinding((ConstraintLayout) rootView, itemDate,
          itemGrade, itemMark, itemMore, itemTitle, lyMembership, tvLevels);
    }
    // id holds the last attempted lookup, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
