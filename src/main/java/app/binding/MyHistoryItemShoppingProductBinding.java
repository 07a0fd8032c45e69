/*
 * Binds my_history_item_shopping_product into eight typed view fields plus its LinearLayout root.
 * The inflate overloads create the tree and pass it to bind. bind checks the eight ids in order
 * and builds the binding only when every one is present. The first absent id ends the walk in a
 * NullPointerException carrying its resource name, and no field here wraps an included layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;

public final class MyHistoryItemShoppingProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final RelativeLayout lyUnit;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSubview;

  /**
   * Takes the references without any checks; only bind makes sure they are non-null and come from
   * this layout.
   */
  public MyHistoryItemShoppingProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivIcon, @NonNull LinearLayout lyContents,
      @NonNull RelativeLayout lyUnit, @NonNull LinearLayout topView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vSubview) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.lyContents = lyContents;
    this.lyUnit = lyUnit;
    this.topView = topView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vSubview = vSubview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryItemShoppingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryItemShoppingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.my_history_item_shopping_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before every lookup, which is what lets the code after the
   * labeled block report exactly which view was absent.
   */
  @NonNull
  public static MyHistoryItemShoppingProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_del;
      // Lookups follow the constructor's argument order, so if both iv_del and iv_icon are
      // missing, only iv_del is reported because the walk stops at the first gap.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ly_contents;
      // The generic lookup casts to LinearLayout on assignment, so a view of another class with
      // this id throws ClassCastException rather than the missing-view error.
      LinearLayout lyContents = ViewBindings.findChildViewById(rootView, id);
      if (lyContents == null) {
        break missingId;
      }

      id = R.id.ly_unit;
      RelativeLayout lyUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_subview;
      // Declared as a plain View, so any view class under v_subview is accepted.
      View vSubview = ViewBindings.findChildViewById(rootView, id);
      if (vSubview == null) {
        break missingId;
      }

      // The root is cast only here; if the root is not a LinearLayout, the cast throws
      // ClassCastException after all eight lookups have succeeded.
      return new MyHistoryItemShoppingProductBinding((LinearLayout) rootView, ivDel, ivIcon,
          lyContents, lyUnit, topView, tvSubTitle, tvTitle, vSubview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
