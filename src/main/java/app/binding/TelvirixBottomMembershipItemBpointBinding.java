/*
 * Binds the telvirix_bottom_membership_item_bpoint layout: a ConstraintLayout root holding date,
 * grade, title and level text views plus a mark image and a more image. bind searches for six
 * children by ID in a fixed order, stops at the first absent one and throws a NullPointerException
 * with its resource name. Only a complete set of children produces a binding. inflate creates the
 * view tree and passes its root to bind.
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
 * View binding for telvirix_bottom_membership_item_bpoint. lyMembership is the root view
 * itself.
 */
public final class TelvirixBottomMembershipItemBpointBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout lyMembership;

  @NonNull
  public final TextView tvLevels;

  public TelvirixBottomMembershipItemBpointBinding(@NonNull ConstraintLayout rootView,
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
  public static TelvirixBottomMembershipItemBpointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelvirixBottomMembershipItemBpointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView attaches the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.telvirix_bottom_membership_item_bpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelvirixBottomMembershipItemBpointBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id is assigned before each search, so the code after this block can name the child whose
    // search broke out. For example, if item_more is missing, item_date through item_mark were
    // found and the message names item_more.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, R.id.item_date);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_grade;
      TextView itemGrade = ViewBindings.findChildViewById(rootView, R.id.item_grade);
      if (itemGrade == null) {
        break missingId;
      }

      id = R.id.item_mark;
      ImageView itemMark = ViewBindings.findChildViewById(rootView, R.id.item_mark);
      if (itemMark == null) {
        break missingId;
      }

      id = R.id.item_more;
      ImageView itemMore = ViewBindings.findChildViewById(rootView, R.id.item_more);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, R.id.item_title);
      if (itemTitle == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps R.id.item_title until tv_levels is assigned next. A
      // root that is not a ConstraintLayout fails with ClassCastException here.
      ConstraintLayout lyMembership = (ConstraintLayout) rootView;

      id = R.id.tv_levels;
      TextView tvLevels = ViewBindings.findChildViewById(rootView, R.id.tv_levels);
      if (tvLevels == null) {
        break missingId;
      }

      return new TelvirixBottomMembershipItemBpointBinding((ConstraintLayout) rootView,
          itemDate, itemGrade, itemMark, itemMore, itemTitle, lyMembership, tvLevels);
    }
    // getResourceName converts the numeric ID into its full resource name, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
