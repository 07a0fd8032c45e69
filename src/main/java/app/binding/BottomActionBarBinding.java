/*
 * Binds the views of the floating_btns_item_actionbar layout to typed final fields. The two
 * inflate overloads inflate that layout without attaching it, add it to the parent themselves when
 * asked, and then hand the root to bind. bind can also be called directly on a view that was
 * inflated elsewhere. It looks up each required child in a fixed order and either builds the
 * binding from all of them or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvobex.amorepacificmall.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionBar;

  @NonNull
  public final RelativeLayout historyProductLayout;

  @NonNull
  public final TextView ibBottomHistory;

  @NonNull
  public final TextView ibBottomHome;

  @NonNull
  public final TextView ibBottomMy;

  /**
   * Filled from the view with id ib_bottom_skin_note, so a search of the layout for this field's
   * name will not find it.
   */
  @NonNull
  public final TextView ibBottomRenbeMex;

  @NonNull
  public final ShapeableImageView ivBottomHistory;

  @NonNull
  public final AppCompatImageView ivBottomHistoryIcon;

  /**
   * Filled from the view with id lv_bottom_beauty_feed; the field name does not follow that id.
   */
  @NonNull
  public final TextView lvBottomValnoRen;

  /**
   * Same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final LinearLayout lyBottomToolbar;

  public BottomActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomActionBar, @NonNull RelativeLayout historyProductLayout,
      @NonNull TextView ibBottomHistory, @NonNull TextView ibBottomHome,
      @NonNull TextView ibBottomMy, @NonNull TextView ibBottomRenbeMex,
      @NonNull ShapeableImageView ivBottomHistory, @NonNull AppCompatImageView ivBottomHistoryIcon,
      @NonNull TextView lvBottomValnoRen, @NonNull LinearLayout lyBottomToolbar) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.historyProductLayout = historyProductLayout;
    this.ibBottomHistory = ibBottomHistory;
    this.ibBottomHome = ibBottomHome;
    this.ibBottomMy = ibBottomMy;
    this.ibBottomRenbeMex = ibBottomRenbeMex;
    this.ivBottomHistory = ivBottomHistory;
    this.ivBottomHistoryIcon = ivBottomHistoryIcon;
    this.lvBottomValnoRen = lvBottomValnoRen;
    this.lyBottomToolbar = lyBottomToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // attaching, so the returned view is the layout's own root rather than parent; attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.floating_btns_item_actionbar, parent, false);
    // With attachToParent true the parent must be non-null despite @Nullable, or addView throws
    // NullPointerException; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomActionBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // A labelled block: each failed lookup breaks out with id still set to the view it was looking
    // for, and only a run where every lookup succeeds reaches the return. For example, if
    // ib_bottom_home is absent, the three lookups before it succeed, id holds R.id.ib_bottom_home
    // at the break, and the later ids are never checked.
    missingId: {
      id = R.id.bottom_action_bar;
      // findChildViewById searches beneath the root, not the root itself, which is why
      // lyBottomToolbar is taken by casting the root instead of by lookup.
      ConstraintLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.history_product_layout;
      RelativeLayout historyProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyProductLayout == null) {
        break missingId;
      }

      id = R.id.ib_bottom_history;
      TextView ibBottomHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomHistory == null) {
        break missingId;
      }

      id = R.id.ib_bottom_home;
      TextView ibBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomHome == null) {
        break missingId;
      }

      id = R.id.ib_bottom_my;
      TextView ibBottomMy = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomMy == null) {
        break missingId;
      }

      id = R.id.ib_bottom_skin_note;
      TextView ibBottomRenbeMex = ViewBindings.findChildViewById(rootView, id);
      if (ibBottomRenbeMex == null) {
        break missingId;
      }

      id = R.id.iv_bottom_history;
      ShapeableImageView ivBottomHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHistory == null) {
        break missingId;
      }

      id = R.id.iv_bottom_history_icon;
      AppCompatImageView ivBottomHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHistoryIcon == null) {
        break missingId;
      }

      id = R.id.lv_bottom_beauty_feed;
      TextView lvBottomValnoRen = ViewBindings.findChildViewById(rootView, id);
      if (lvBottomValnoRen == null) {
        break missingId;
      }

      // Runs only after all nine lookups have succeeded; if the root is not a LinearLayout, this
      // throws ClassCastException rather than the missing-view error.
      LinearLayout lyBottomToolbar = (LinearLayout) rootView;

      return new BottomActionBarBinding((LinearLayout) rootView, bottomActionBar,
          historyProductLayout, ibBottomHistory, ibBottomHome, ibBottomMy, ibBottomRenbeMex,
          ivBottomHistory, ivBottomHistoryIcon, lvBottomValnoRen, lyBottomToolbar);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
