/*
 * Binds the quick menu item layout, whose ConstraintLayout root contains a shortcut icon, a label
 * and two extra images. bind looks up the three images and the label by ID, while lvShortcut is
 * not looked up at all because it is the root view itself. The holder is built only after every
 * lookup succeeds; otherwise the first missing ID is reported.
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

import com.alvobex.amorepacificmall.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivHotRound;

  @NonNull
  public final ImageView ivShortcut;

  /**
   * Refers to the same object as root, so changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout lvShortcut;

  @NonNull
  public final TextView tvShortcut;

  public QuickMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHotIcon,
      @NonNull ImageView ivHotRound, @NonNull ImageView ivShortcut,
      @NonNull ConstraintLayout lvShortcut, @NonNull TextView tvShortcut) {
    this.root = rootView;
    this.ivHotIcon = ivHotIcon;
    this.ivHotRound = ivHotRound;
    this.ivShortcut = ivShortcut;
    this.lvShortcut = lvShortcut;
    this.tvShortcut = tvShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuickMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.home_item_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_round;
      ImageView ivHotRound = ViewBindings.findChildViewById(rootView, id);
      if (ivHotRound == null) {
        break missingId;
      }

      id = R.id.iv_shortcut;
      ImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      // No ID lookup or null check here, because the root itself fills this field. id keeps
      // R.id.iv_shortcut until the next step overwrites it, and no break follows this line.
      ConstraintLayout lvShortcut = (ConstraintLayout) rootView;

      id = R.id.tv_shortcut;
      TextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcut == null) {
        break missingId;
      }

      // The root is cast here and earlier for lvShortcut, giving the same reference in both
      // fields.
      return new QuickMenuItemBinding((ConstraintLayout) rootView, ivHotIcon, ivHotRound,
          ivShortcut, lvShortcut, tvShortcut);
    }
    // id here is always one of the four looked-up IDs, since the lvShortcut step cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
